/*
 * Observer that assigns each received list to the shared MainViewModel's devices field, replacing
 * the previous list; nothing is rendered here.
 */
package g.a.b.e.a.history;

import androidx.lifecycle.Observer;
import app.home.chargepoint.viewmodel.MainViewModel;

import com.brinobex.presentation.hc.main.sessions.HcSessionHistoryFragment;

import java.util.List;

import x1.m.b.i;

public final class SessionsObserver<T> implements Observer {
    public final HcSessionHistoryFragment fragment;

    public SessionsObserver(HcSessionHistoryFragment hcSessionHistoryFragment) {
        this.fragment = hcSessionHistoryFragment;
    }

    @Override
    public void onChanged(Object obj) {
        List list = (List) obj;
        MainViewModel sharedViewModel = this.fragment.sharedViewModel;
        // An unset shared view model ends the call with an exception before the list is stored.
        if (sharedViewModel == null) {
            i.g("sharedViewModel");
            throw null;
        }
        i.c(list, "it");
        i.d(list, "sessions");
        sharedViewModel.devices = list;
    }
}

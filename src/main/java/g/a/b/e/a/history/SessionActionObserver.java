/*
 * Observer that hands every SessionHistoryEvent it receives to the history view's showCharges,
 * with no filtering or state keeping of its own.
 */
package g.a.b.e.a.history;

import androidx.lifecycle.Observer;
import app.presentation.SettingsView;

import app.ui.sessionhistory.SessionHistoryViewModel.SessionHistoryEvent;

import com.brinobex.presentation.hc.main.sessions.HcSessionHistoryFragment;

import x1.m.b.i;

public final class SessionActionObserver<T> implements Observer {
    public final HcSessionHistoryFragment fragment;

    public SessionActionObserver(HcSessionHistoryFragment hcSessionHistoryFragment) {
        this.fragment = hcSessionHistoryFragment;
    }

    @Override
    public void onChanged(Object obj) {
        SessionHistoryEvent sessionHistoryEvent = (SessionHistoryEvent) obj;
        // The view is obtained through the fragment's getter on each event rather than stored in
        // this observer.
        SettingsView hcSessionHistoryView = this.fragment.getHcSessionHistoryView();
        i.c(sessionHistoryEvent, "it");
        hcSessionHistoryView.showCharges(sessionHistoryEvent);
    }
}

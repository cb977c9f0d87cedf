/*
 * Kotlin one-argument callback that the filter screen calls with the chosen FilterSession. It
 * publishes the filter on the shared MainViewModel, then leaves the screen by popping the
 * navigation back stack.
 */
package g.a.b.e.a.history;

import android.view.View;
import androidx.navigation.Navigation;

import app.home.chargepoint.viewmodel.MainViewModel;
import app.ui.sessionhistory.FilterSession;

import com.brinobex.presentation.hc.main.sessions.HcSessionsHistoryFilterFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class ApplyFilterFunction extends Lambda<Unit> implements Function1<FilterSession, Unit> {
    public final HcSessionsHistoryFilterFragment fragment;

    public ApplyFilterFunction(HcSessionsHistoryFilterFragment hcSessionsHistoryFilterFragment) {
        super(1);
        this.fragment = hcSessionsHistoryFilterFragment;
    }

    @Override
    public Unit invoke(FilterSession filterSession) {
        i.d(filterSession, "it");
        MainViewModel sharedViewModel = this.fragment.sharedViewModel;
        // Without a shared view model the call ends in an exception before anything is posted and
        // before navigation happens.
        if (sharedViewModel == null) {
            i.g("sharedViewModel");
            throw null;
        }
        i.d(filterSession, "filterSession");
        // postValue delivers on the main thread, so observers see the new filter asynchronously,
        // after this method has returned.
        sharedViewModel.filterSession.postValue(filterSession);
        View view = this.fragment.getView();
        i.b(view);
        Navigation.findNavController(view).popBackStack();
        return Unit.INSTANCE;
    }
}

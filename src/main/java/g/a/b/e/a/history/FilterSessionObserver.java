/*
 * Observer that forwards each received FilterSession to the history fragment's
 * SessionHistoryViewModel through applyFilter.
 */
package g.a.b.e.a.history;

import androidx.lifecycle.Observer;
import app.ui.sessionhistory.FilterSession;
import app.ui.sessionhistory.SessionHistoryViewModel;

import com.brinobex.presentation.hc.main.sessions.HcSessionHistoryFragment;

import x1.m.b.i;

public final class FilterSessionObserver<T> implements Observer {
    public final HcSessionHistoryFragment fragment;

    public FilterSessionObserver(HcSessionHistoryFragment hcSessionHistoryFragment) {
        this.fragment = hcSessionHistoryFragment;
    }

    @Override
    public void onChanged(Object obj) {
        FilterSession filterSession = (FilterSession) obj;
        // The view model is looked up on every change through the fragment's static accessor
        // rather than held in a field.
        SessionHistoryViewModel viewModel = HcSessionHistoryFragment.getViewModel(this.fragment);
        i.c(filterSession, "it");
        viewModel.applyFilter(filterSession);
    }
}

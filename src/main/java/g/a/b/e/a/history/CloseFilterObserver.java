/*
 * LiveData observer for the history screen's FilterState. Entering Filtering clears the displayed
 * history content, while Idle and any other state leave the view untouched.
 */
package g.a.b.e.a.history;

import androidx.lifecycle.Observer;
import app.ui.sessionhistory.SessionHistoryViewModel.FilterState;

import com.brinobex.presentation.hc.main.sessions.HcSessionHistoryFragment;

import x1.m.b.i;

public final class CloseFilterObserver<T> implements Observer {
    public final HcSessionHistoryFragment fragment;

    public CloseFilterObserver(HcSessionHistoryFragment hcSessionHistoryFragment) {
        this.fragment = hcSessionHistoryFragment;
    }

    @Override
    public void onChanged(Object obj) {
        FilterState filterState = (FilterState) obj;
        // Idle is excluded first; only an exact match with Filtering.INSTANCE then triggers the
        // clear.
        if (!i.a(filterState, FilterState.Idle.INSTANCE)) {
            FilterState.Filtering filtering = FilterState.Filtering.INSTANCE;
            if (i.a(filterState, filtering)) {
                this.fragment.getHcSessionHistoryView().clearContent();
            }
        }
    }
}

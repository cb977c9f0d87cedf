/*
 * Observer that passes each SessionHistoryState it receives to the history view's showSummary for
 * rendering.
 */
package g.a.b.e.a.history;

import androidx.lifecycle.Observer;
import app.presentation.SettingsView;

import app.ui.sessionhistory.SessionHistoryViewModel.SessionHistoryState;

import com.brinobex.presentation.hc.main.sessions.HcSessionHistoryFragment;

import x1.m.b.i;

public final class SessionSelectionObserver<T> implements Observer {
    public final HcSessionHistoryFragment fragment;

    public SessionSelectionObserver(HcSessionHistoryFragment hcSessionHistoryFragment) {
        this.fragment = hcSessionHistoryFragment;
    }

    @Override
    public void onChanged(Object obj) {
        SessionHistoryState sessionHistoryState = (SessionHistoryState) obj;
        // Like the other history observers, it holds only the fragment and asks it for the view on
        // every change.
        SettingsView hcSessionHistoryView = this.fragment.getHcSessionHistoryView();
        i.c(sessionHistoryState, "it");
        hcSessionHistoryView.showSummary(sessionHistoryState);
    }
}

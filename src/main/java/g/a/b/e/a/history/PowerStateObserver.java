/*
 * Maps each ScreenEvent to a history state and a menu visibility on the history screen. Pending,
 * Busy, Dismissed, Refreshing, Started and Declined post ReadyState and hide the menu.
 * Loading.Idle and Closed post ClearState and hide the menu. Approved reloads sessions and shows
 * the menu, and any other event changes nothing. The state is posted straight onto the view
 * model's historyState LiveData.
 */
package g.a.b.e.a.history;

import androidx.lifecycle.Observer;
import app.chargepoint.usecase.PaymentScreen.ScreenEvent;

import app.ui.sessionhistory.ClearState;
import app.ui.sessionhistory.ReadyState;
import app.ui.sessionhistory.SessionHistoryViewModel;

import com.brinobex.presentation.hc.main.sessions.HcSessionHistoryFragment;

import java.util.Objects;

import x1.m.b.i;

public final class PowerStateObserver<T> implements Observer {
    public final HcSessionHistoryFragment fragment;

    public PowerStateObserver(HcSessionHistoryFragment hcSessionHistoryFragment) {
        this.fragment = hcSessionHistoryFragment;
    }

    @Override
    public void onChanged(Object obj) {
        boolean idleOrClosed = true;
        ScreenEvent screenEvent = (ScreenEvent) obj;
        // Events in this group skip the nested block and fall through to the ReadyState tail
        // below.
        if (!(i.a(screenEvent, ScreenEvent.Submission.Pending.INSTANCE) || i.a(screenEvent, ScreenEvent.Loading.Busy.INSTANCE) || i.a(screenEvent, ScreenEvent.Dismissed.INSTANCE) || i.a(screenEvent, ScreenEvent.Refreshing.INSTANCE) || i.a(screenEvent, ScreenEvent.Started.INSTANCE))) {
            // Declined also falls through to the ReadyState tail, although it is checked
            // separately from the group above.
            if (!i.a(screenEvent, ScreenEvent.Submission.Declined.INSTANCE)) {
                if (!(i.a(screenEvent, ScreenEvent.Loading.Idle.INSTANCE) || i.a(screenEvent, ScreenEvent.Closed.INSTANCE))) {
                    idleOrClosed = false;
                }
                // Only Loading.Idle and Closed reach this branch. Approved is tested only after
                // them, and any other event returns with no effect.
                if (idleOrClosed) {
                    SessionHistoryViewModel viewModel = HcSessionHistoryFragment.getViewModel(this.fragment);
                    ClearState clearState = ClearState.INSTANCE;
                    Objects.requireNonNull(viewModel);
                    i.d(clearState, "state");
                    viewModel.historyState.postValue(clearState);
                    this.fragment.getHcSessionHistoryView().setMenuVisible(false);
                } else if (i.a(screenEvent, ScreenEvent.Submission.Approved.INSTANCE)) {
                    HcSessionHistoryFragment.getViewModel(this.fragment).loadSessions(false);
                    this.fragment.getHcSessionHistoryView().setMenuVisible(true);
                }
                return;
            }
        }
        SessionHistoryViewModel viewModel = HcSessionHistoryFragment.getViewModel(this.fragment);
        ReadyState readyState = ReadyState.INSTANCE;
        Objects.requireNonNull(viewModel);
        i.d(readyState, "state");
        viewModel.historyState.postValue(readyState);
        this.fragment.getHcSessionHistoryView().setMenuVisible(false);
    }
}

package app.vehicle.filter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.charging2.ChargeStatusContract;
import app.presentation.ToolbarView;

import com.brinobex.businessapp.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Shows or hides a toolbar error badge in response to local error broadcasts while a view is
 * bound.
 */
public class ErrorPresenter extends BasePresenter implements ChargeStatusContract {
    public final ErrorReceiver receiver = new ErrorReceiver();

    public class ErrorReceiver extends BroadcastReceiver {
        private ErrorReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive with no bound view are dropped.
            if (ErrorPresenter.this.view != null) {
                String action = intent.getAction();
                action.hashCode();
                // A clear-error action hides the badge; an error action picks the message from its
                // cause extra.
                if (!action.equals("com.brinobex.businessapp.action.ACTION_CLEAR_ERROR")) {
                    if (action.equals("com.brinobex.businessapp.action.ACTION_ERROR")) {
                        String stringExtra = intent.getStringExtra("com.brinobex.businessapp.action.EXTRA_CAUSE");
                        BasePresenter presenter = ErrorPresenter.this;
                        Objects.requireNonNull(presenter);
                        // A missing cause extra throws here; an unknown cause shows nothing.
                        stringExtra.hashCode();
                        if (!stringExtra.equals("com.brinobex.businessapp.action.NO_INTERNET")) {
                            if (stringExtra.equals("com.brinobex.businessapp.action.DATA_SOURCE_NOT_AVAILABLE")) {
                                ((ToolbarView) presenter.view).showBadge(R.string.general_error_please_try_again);
                                return;
                            }
                            return;
                        }
                        ((ToolbarView) presenter.view).showBadge(R.string.no_internet);
                        return;
                    }
                    return;
                }
                ((ToolbarView) ErrorPresenter.this.view).hide();
            }
        }
    }

    @Override
    public void bind(Object o) {
        ToolbarView toolbarView = (ToolbarView) o;
        attachView(toolbarView);
        q1.s.a.a broadcastManager = q1.s.a.a.a(toolbarView.getContext());
        // Both actions go to the same receiver, so it holds two registration records.
        broadcastManager.b(this.receiver, new IntentFilter("com.brinobex.businessapp.action.ACTION_ERROR"));
        broadcastManager.b(this.receiver, new IntentFilter("com.brinobex.businessapp.action.ACTION_CLEAR_ERROR"));
    }

    @Override
    public void detachView() {
        // Needs the view's context, so this must run before super.detachView clears the view.
        q1.s.a.a broadcastManager = q1.s.a.a.a(((ToolbarView) this.view).getContext());
        ErrorReceiver receiver = this.receiver;
        // unregister the receiver from every action it was registered for
        synchronized (broadcastManager.b) {
            ArrayList<q1.s.a.a.c> records = broadcastManager.b.remove(receiver);
            if (records != null) {
                for (int i = records.size() - 1; i >= 0; i--) {
                    q1.s.a.a.c record = records.get(i);
                    // Marks each record dead so a broadcast already being delivered skips this
                    // receiver.
                    record.d = true;
                    for (int j = 0; j < record.a.countActions(); j++) {
                        String action = record.a.getAction(j);
                        ArrayList<q1.s.a.a.c> actionRecords = broadcastManager.c.get(action);
                        if (actionRecords != null) {
                            // Walks backwards so removing an entry does not shift entries not yet
                            // visited.
                            for (int k = actionRecords.size() - 1; k >= 0; k--) {
                                q1.s.a.a.c actionRecord = actionRecords.get(k);
                                if (actionRecord.b == receiver) {
                                    actionRecord.d = true;
                                    actionRecords.remove(k);
                                }
                            }
                            // Drops the action's entry once no receivers remain under it.
                            if (actionRecords.size() <= 0) {
                                broadcastManager.c.remove(action);
                            }
                        }
                    }
                }
            }
        }
        // Runs last; it disposes view-alive subscriptions and clears the view.
        super.detachView();
    }
}

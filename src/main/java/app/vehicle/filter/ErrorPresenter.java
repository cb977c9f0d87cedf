/*
 * Shows or hides an error badge on a ToolbarView in response to local broadcasts. attachView
 * registers one receiver for the error action and the clear-error action. detachView unregisters
 * it before the base class drops the view. The receiver maps the error's cause extra to a message
 * string and ignores anything else.
 */
package app.vehicle.filter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.charging2.ChargeStatusContract;
import app.presentation.ToolbarView;

import com.brinobex.businessapp.R;

import java.util.Objects;

public class ErrorPresenter extends BasePresenter<ToolbarView> implements ChargeStatusContract {
    /**
     * A single receiver instance is kept so detachView can unregister exactly what attachView
     * registered.
     */
    public final ErrorReceiver receiver = new ErrorReceiver();

    public class ErrorReceiver extends BroadcastReceiver {
        private ErrorReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive while no view is attached are dropped.
            if (ErrorPresenter.this.view != null) {
                String action = intent.getAction();
                action.hashCode();
                if (!action.equals("com.brinobex.businessapp.action.ACTION_CLEAR_ERROR")) {
                    if (action.equals("com.brinobex.businessapp.action.ACTION_ERROR")) {
                        String stringExtra = intent.getStringExtra("com.brinobex.businessapp.action.EXTRA_CAUSE");
                        BasePresenter presenter = ErrorPresenter.this;
                        Objects.requireNonNull(presenter);
                        stringExtra.hashCode();
                        // A no-internet cause shows R.string.no_internet, and a
                        // data-source-not-available cause shows the generic try-again message. Any
                        // other cause leaves the badge as it is.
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
    public void attachView(ToolbarView toolbarView) {
        super.attachView(toolbarView);
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(toolbarView.getContext());
        // The same receiver is registered under two separate filters, and onReceive tells the
        // deliveries apart by their action.
        broadcastManager.registerReceiver(this.receiver, new IntentFilter("com.brinobex.businessapp.action.ACTION_ERROR"));
        broadcastManager.registerReceiver(this.receiver, new IntentFilter("com.brinobex.businessapp.action.ACTION_CLEAR_ERROR"));
    }

    @Override
    public void detachView() {
        // The context comes from the view, so this must happen before super.detachView() sets view
        // to null.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this.view.getContext());
        ErrorReceiver receiver = this.receiver;
        // unregister the receiver from every action it was registered for
        broadcastManager.unregisterReceiver(receiver);
        super.detachView();
    }
}

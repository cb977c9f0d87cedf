/*
 * Reacts to Boolean values observed on a RememberActivationCardActivity, with the branch chosen by
 * the selector given at construction. With selector 0, a true value counts as a request to scan:
 * the code logs an activation event and starts ScanChargeCardActivity for a result. With selector
 * 1, a true value counts as a cancel: the code logs a cancellation event and finishes the
 * activity. A false value does nothing in either mode, and any other selector throws.
 */
package unnamed;

import android.content.Intent;
import androidx.lifecycle.Observer;

import app.charging.events.EventTracker;

import com.brinobex.presentation.mobile.activity.RememberActivationCardActivity;
import com.brinobex.presentation.mobile.activity.ScanChargeCardActivity;

public final class ActivationCardConsumer<T> implements Observer {
    /**
     * Picks the branch in onChanged; only 0 and 1 are handled.
     */
    public final int selector;
    /**
     * Both branches cast this to RememberActivationCardActivity, so it must be one.
     */
    public final Object target;

    public ActivationCardConsumer(int i, Object obj) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.selector;
        if (i != 0) {
            if (i == 1) {
                Boolean bool = (Boolean) obj;
                x1.m.b.i.c(bool, "isCancel");
                if (bool.booleanValue()) {
                    RememberActivationCardActivity rememberActivationCardActivity = (RememberActivationCardActivity) this.target;
                    EventTracker eventTracker = rememberActivationCardActivity.fragmentInjector;
                    if (eventTracker != null) {
                        // The label embeds the notification reference; for example, a provider
                        // value of 3 gives send_notification_3_cancelled.
                        eventTracker.trackEvent("charge_card_activation", "notified_to_activate", "send_notification_" + ((Number) rememberActivationCardActivity.notificationReferenceProvider.getValue()).intValue() + "_cancelled");
                        ((RememberActivationCardActivity) this.target).finish();
                        return;
                    }
                    // A null tracker field ends here with an exception, so the cancel is neither
                    // logged nor acted on.
                    x1.m.b.i.g("fragmentInjector");
                    throw null;
                }
                return;
            }
            // Any selector other than 0 or 1 throws.
            throw null;
        }
        Boolean bool2 = (Boolean) obj;
        x1.m.b.i.c(bool2, "scan");
        if (bool2.booleanValue()) {
            RememberActivationCardActivity rememberActivationCardActivity2 = (RememberActivationCardActivity) this.target;
            EventTracker eventTracker2 = rememberActivationCardActivity2.fragmentInjector;
            if (eventTracker2 != null) {
                // With a provider value of 3, the label is send_notification_3_activate.
                eventTracker2.trackEvent("charge_card_activation", "notified_to_activate", "send_notification_" + ((Number) rememberActivationCardActivity2.notificationReferenceProvider.getValue()).intValue() + "_activate");
                RememberActivationCardActivity context = (RememberActivationCardActivity) this.target;
                // The activity's own request code is forwarded to the scan screen as
                // extra_request_code, while the scan screen itself is started with the fixed code
                // 9009.
                int intValue = ((Number) context.requestCodeProvider.getValue()).intValue();
                x1.m.b.i.d(context, "context");
                Intent intent = new Intent(context, ScanChargeCardActivity.class);
                intent.putExtra("extra_request_code", intValue);
                // onActivityResult in the activity must match 9009 to see this result.
                context.startActivityForResult(intent, 9009);
                return;
            }
            // A null tracker stops the scan screen from opening.
            x1.m.b.i.g("fragmentInjector");
            throw null;
        }
    }
}

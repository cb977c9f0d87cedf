/*
 * Observes events on OnBoardingChargeTokenActivity and acts on that activity according to the
 * selector. Selector 0 sets result code 10 and finishes the activity. Selector 1 logs a click and
 * starts ScanChargeCardActivity for a result, using the activity's charge-token request code. The
 * observed value is used only for its cast to Unit, and any other selector throws.
 */
package unnamed;

import android.content.Intent;
import androidx.lifecycle.Observer;

import app.charging.events.EventTracker;
import app.ui.observers.BaseThemedActivity;

import com.brinobex.presentation.mobile.activity.OnBoardingChargeTokenActivity;
import com.brinobex.presentation.mobile.activity.ScanChargeCardActivity;

import kotlin.Unit;

public final class OnBoardingConsumer<T> implements Observer {
    public final int selector;
    public final Object target;

    public OnBoardingConsumer(int i, Object obj) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.selector;
        if (i != 0) {
            if (i == 1) {
                Unit unit = (Unit) obj;
                EventTracker eventTracker = ((OnBoardingChargeTokenActivity) this.target).fragmentInjector;
                // A null tracker ends in an exception before the scan screen opens.
                if (eventTracker != null) {
                    eventTracker.trackClick("account_creation", "finish_creation_go_to_cards");
                    BaseThemedActivity baseThemedActivity = (OnBoardingChargeTokenActivity) this.target;
                    x1.m.b.i.d(baseThemedActivity, "context");
                    // The result comes back to the onboarding activity under
                    // getChargeTokenRequestCode, so its onActivityResult must check that code.
                    baseThemedActivity.startActivityForResult(new Intent(baseThemedActivity, ScanChargeCardActivity.class), ((OnBoardingChargeTokenActivity) this.target).getChargeTokenRequestCode());
                    return;
                }
                x1.m.b.i.g("appAnalytics");
                throw null;
            }
            // Any selector other than 0 or 1 throws.
            throw null;
        }
        // setResult comes before finish so that the caller receives result code 10.
        Unit unit2 = (Unit) obj;
        ((OnBoardingChargeTokenActivity) this.target).setResult(10);
        ((OnBoardingChargeTokenActivity) this.target).finish();
    }
}

/*
 * Side-menu actions on a ChargeSessionScreen target; each one logs a side_menu click and then
 * starts an activity built from the screen's app context. Selector 0 opens feedback, 1 opens
 * settings and 2 opens the FAQ and legal screen, and any other selector throws. The invoke
 * argument is ignored.
 */
package unnamed;

import android.content.Intent;

import app.charging.ChargeLocationRouter;
import app.charging.result.ChargeSessionScreen;

import com.brinobex.presentation.mobile.activity.FaqLegalActivity;
import com.brinobex.presentation.mobile.activity.FeedbackActivity;
import com.brinobex.presentation.mobile.activity.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SideMenuNavigator extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int selector;
    public final Object target;

    public SideMenuNavigator(int i, Object obj) {
        super(1);
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final Unit invoke(Object obj) {
        int i = this.selector;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    // target is typed as ChargeLocationRouter but must be a ChargeSessionScreen
                    // for the cast to succeed.
                    ChargeSessionScreen chargeSessionScreen = (ChargeSessionScreen) ((ChargeLocationRouter) this.target);
                    chargeSessionScreen.analytics.trackClick("side_menu", "faq");
                    // The Intent is built from appContext but launched by the activity, so the new
                    // screen joins the current task.
                    chargeSessionScreen.activity.startActivity(new Intent(chargeSessionScreen.appContext, FaqLegalActivity.class));
                    return Unit.INSTANCE;
                }
                // Any selector other than 0 to 2 throws.
                throw null;
            }
            ChargeSessionScreen chargeSessionScreen2 = (ChargeSessionScreen) ((ChargeLocationRouter) this.target);
            chargeSessionScreen2.analytics.trackClick("side_menu", "settings");
            // The settings click is tracked before the screen starts.
            chargeSessionScreen2.activity.startActivity(new Intent(chargeSessionScreen2.appContext, SettingsActivity.class));
            return Unit.INSTANCE;
        }
        ChargeSessionScreen chargeSessionScreen3 = (ChargeSessionScreen) ((ChargeLocationRouter) this.target);
        chargeSessionScreen3.analytics.trackClick("side_menu", "feedback");
        chargeSessionScreen3.activity.startActivity(new Intent(chargeSessionScreen3.appContext, FeedbackActivity.class));
        return Unit.INSTANCE;
    }
}

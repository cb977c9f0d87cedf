/*
 * Gates navigation on a Boolean. When the value is true, the ChargeSessionScreen held in extra
 * opens a screen; when it is false, the MoreViewModel target is asked to prompt for login.
 * Selector 0 opens the charge card list after logging a side-menu click, and selector 1 opens the
 * compact session history. On false, a RationaleLogin intent with the matching ChargeCode and the
 * log_in_hint string is pushed to stateRelay. Any other selector throws.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.charging.ChargeCode;
import app.charging.ChargeLocationRouter;
import app.charging.result.ChargeSessionScreen;
import app.business.details.MoreViewModel;
import app.presentation.LoginView2;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.activity.ChargeCardListActivity;
import com.brinobex.presentation.mobile.activity.CompactSessionHistoryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginGateNavigator extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final int selector;
    public final Object target;
    public final Object extra;

    public LoginGateNavigator(int i, Object obj, Object obj2) {
        super(1);
        this.selector = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        int i = this.selector;
        if (i != 0) {
            if (i == 1) {
                Boolean bool = (Boolean) obj;
                x1.m.b.i.c(bool, "it");
                if (bool.booleanValue()) {
                    // extra is typed as ChargeLocationRouter but must be a ChargeSessionScreen for
                    // this cast to succeed.
                    ChargeSessionScreen chargeSessionScreen = (ChargeSessionScreen) ((ChargeLocationRouter) this.extra);
                    Activity activity = chargeSessionScreen.activity;
                    Context context = chargeSessionScreen.appContext;
                    int defaultCode = CompactSessionHistoryActivity.defaultCode;
                    // This uses startActivity, so no result comes back; the Intent is built from
                    // appContext but launched by the activity.
                    activity.startActivity(new Intent(context, CompactSessionHistoryActivity.class));
                } else {
                    ((MoreViewModel) this.target).stateRelay.accept(new LoginView2.LoginIntent.RationaleLogin(ChargeCode.SESSION_HISTORY, R.string.log_in_hint));
                }
                return Unit.INSTANCE;
            }
            // Any selector other than 0 or 1 throws.
            throw null;
        }
        Boolean bool2 = (Boolean) obj;
        x1.m.b.i.c(bool2, "it");
        if (bool2.booleanValue()) {
            ChargeSessionScreen chargeSessionScreen2 = (ChargeSessionScreen) ((ChargeLocationRouter) this.extra);
            // The click is tracked only on the logged-in path; a login prompt is not tracked.
            chargeSessionScreen2.analytics.trackClick("side_menu", "charge_tokens");
            chargeSessionScreen2.activity.startActivity(ChargeCardListActivity.createIntent(chargeSessionScreen2.appContext));
        } else {
            ((MoreViewModel) this.target).stateRelay.accept(new LoginView2.LoginIntent.RationaleLogin(ChargeCode.CHARGE_CARDS, R.string.log_in_hint));
        }
        return Unit.INSTANCE;
    }
}

/*
 * Chooses where to go from a Boolean. True starts MyVehicleActivity with an intent built from the
 * app context and LoginView2's class name. False opens the add-account flow through a new
 * LoginPresenter with no fragment.
 */
package app.business.details;

import com.brinobex.presentation.mobile.activity.MyVehicleActivity;

import app.charging.ChargeLocationRouter;
import app.charging.callback.LoginPresenter;
import app.charging.result.ChargeSessionScreen;
import app.presentation.LoginView2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VehicleScreenNavigator extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ChargeLocationRouter activityHost;

    public VehicleScreenNavigator(ChargeLocationRouter chargeLocationRouter) {
        super(1);
        this.activityHost = chargeLocationRouter;
    }

    @Override
    public Unit invoke(Boolean obj) {
        Boolean bool = (Boolean) obj;
        x1.m.b.i.c(bool, "it");
        if (bool.booleanValue()) {
            // Both branches cast the router to ChargeSessionScreen, so any other
            // ChargeLocationRouter implementation throws ClassCastException here.
            ChargeSessionScreen chargeSessionScreen = (ChargeSessionScreen) this.activityHost;
            chargeSessionScreen.activity.startActivity(MyVehicleActivity.newIntent(chargeSessionScreen.appContext, LoginView2.class.getName()));
        } else {
            ChargeSessionScreen chargeSessionScreen2 = (ChargeSessionScreen) this.activityHost;
            new LoginPresenter(chargeSessionScreen2.activity, (androidx.fragment.app.Fragment) null, chargeSessionScreen2.ui).startAddAccount(null);
        }
        return Unit.INSTANCE;
    }
}

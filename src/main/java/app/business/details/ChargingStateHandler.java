/*
 * Handles a login intent from LoginView2. A RationaleLogin takes its request code and starts the
 * add-account flow through a new LoginPresenter built from the router's activity and ui. Every
 * other intent is ignored and only Unit is returned.
 */
package app.business.details;

import app.charging.ChargeCode;
import app.charging.ChargeLocationRouter;
import app.charging.callback.LoginPresenter;
import app.charging.result.ChargeSessionScreen;
import app.presentation.LoginView2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChargingStateHandler extends Lambda<Unit> implements
    Function1<LoginView2.LoginIntent, Unit> {
  public final ChargeLocationRouter chargingRouter;

  public ChargingStateHandler(final ChargeLocationRouter chargingRouter) {
    super(1);
    this.chargingRouter = chargingRouter;
  }

  @Override
  public Unit invoke(final LoginView2.LoginIntent it) {
    final LoginView2.LoginIntent intent = it;
    if (intent instanceof LoginView2.LoginIntent.RationaleLogin) {
      final ChargeCode rationale = ((LoginView2.LoginIntent.RationaleLogin) intent).getRequest();
      // The cast throws ClassCastException unless the held router is a ChargeSessionScreen. The
      // presenter is created with a null fragment.
      final ChargeSessionScreen router = (ChargeSessionScreen) chargingRouter;
      new LoginPresenter(router.activity, (androidx.fragment.app.Fragment) null, router.ui)
          .startAddAccount(rationale);
    }
    return Unit.INSTANCE;
  }
}

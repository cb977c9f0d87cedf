package app.business.details;

import app.charging.ChargeCode;
import app.charging.ChargeLocationRouter;
import app.business.charging.navigation.LoginNavigator;
import app.business.charging.router.ChargeLocationRouterImpl;
import app.presentation.LoginView2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Opens login for a rationale login intent; other intents are ignored.
 */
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
      // The cast throws if a different router type is supplied.
      final ChargeLocationRouterImpl router = (ChargeLocationRouterImpl) chargingRouter;
      new LoginNavigator(router.activity, router.loginPresenter, router.callbacks)
          .navigateToLogin(rationale);
    }
    return Unit.INSTANCE;
  }
}

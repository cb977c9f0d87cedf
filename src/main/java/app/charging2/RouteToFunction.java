/*
 * A one-argument callback that hands each SettledSession it receives to the router's showResult
 * and returns Unit, so Kotlin code can use it as a (SettledSession) -> Unit.
 */
package app.charging2;

import app.charging.ChargeSessionPresenterV2;
import app.charging.session.SettledSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Routes to the result screen of the session picked in the list.
 */
public final class RouteToFunction extends Lambda<Unit> implements Function1<SettledSession, Unit> {
    public final ChargeSessionPresenterV2 router;

    public RouteToFunction(ChargeSessionPresenterV2 router) {
        super(1);
        this.router = router;
    }

    @Override
    public Unit invoke(SettledSession session) {
        this.router.showResult(session);
        return Unit.INSTANCE;
    }
}

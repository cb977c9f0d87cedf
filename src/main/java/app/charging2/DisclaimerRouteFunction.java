/*
 * A one-argument Kotlin function that forwards whatever it receives, unchanged, to the router's
 * onValue and returns Unit.
 */
package app.charging2;

import app.charging.ChargeSessionPresenterV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Hands each disclaimer click of the view to the router as a value.
 */
public final class DisclaimerRouteFunction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ChargeSessionPresenterV2 router;

    public DisclaimerRouteFunction(ChargeSessionPresenterV2 router) {
        super(1);
        this.router = router;
    }

    @Override
    public Unit invoke(Object click) {
        // Nothing is filtered here: null or any other value reaches onValue as it is.
        this.router.onValue(click);
        return Unit.INSTANCE;
    }
}

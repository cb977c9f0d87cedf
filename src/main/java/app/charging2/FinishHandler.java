/*
 * Calls the charge session router's onFinish for each Unit received and returns Unit; the received
 * value itself is unused.
 */
package app.charging2;

import app.charging.ChargeSessionRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FinishHandler extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final ChargeSessionRouter router;

    @Override
    public Unit invoke(Unit obj) {
        Unit unit = (Unit) obj;
        this.router.onFinish();
        return Unit.INSTANCE;
    }

    public FinishHandler(ChargeSessionRouter chargeSessionRouter) {
        super(1);
        this.router = chargeSessionRouter;
    }
}

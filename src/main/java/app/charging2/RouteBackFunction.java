/*
 * A zero-argument Kotlin function reference bound to a ChargeSessionMarker. Invoking it calls the
 * marker's onFinish and returns Unit.
 */
package app.charging2;

import app.charging.ChargeSessionMarker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RouteBackFunction extends FunctionReferenceImpl implements Function0 {
    @Override
    public Object invoke() {
        ((ChargeSessionMarker) this.receiver).onFinish();
        return Unit.INSTANCE;
    }

    public RouteBackFunction(ChargeSessionMarker chargeSessionMarker) {
        super(0, chargeSessionMarker, ChargeSessionMarker.class, "routeBack", "routeBack()V", 0);
    }
}

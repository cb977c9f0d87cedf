/*
 * Wraps ChargeSessionFlow.routeToLocation as a one-argument Kotlin function, so a location id can
 * be passed where a Function1 is expected. The bound flow is held as the reference's receiver.
 */
package app.charging2;

import app.charging.ChargeSessionFlow;
import app.time.duration.AvaId;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LocationRouteFunction extends FunctionReferenceImpl implements Function1 {
    public LocationRouteFunction(ChargeSessionFlow chargeSessionFlow) {
        super(1, chargeSessionFlow, ChargeSessionFlow.class, "routeToLocation", "routeToLocation(Lcom/brinobex/domain/type/AvaId;)V", 0);
    }

    @Override
    public Unit invoke(Object obj) {
        AvaId avaId = (AvaId) obj;
        // The argument must be a non-null AvaId.
        x1.m.b.i.d(avaId, "p1");
        ((ChargeSessionFlow) this.receiver).routeToLocation(avaId);
        return Unit.INSTANCE;
    }
}

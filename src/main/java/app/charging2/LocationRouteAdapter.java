/*
 * A one-argument Kotlin function reference bound to the router given to the constructor. Each call
 * casts its argument to AvaId, calls the router's routeToLocation with it, and returns Unit; a
 * non-AvaId argument throws ClassCastException.
 */
package app.charging2;

import app.charging.ChargeSessionRouter;
import app.time.duration.AvaId;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LocationRouteAdapter extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object p1) {
        AvaId avaId = (AvaId) p1;
        x1.m.b.i.d(avaId, "p1");
        ((ChargeSessionRouter) this.receiver).routeToLocation(avaId);
        return Unit.INSTANCE;
    }

    public LocationRouteAdapter(ChargeSessionRouter chargeSessionRouter) {
        super(1, chargeSessionRouter, ChargeSessionRouter.class, "routeToLocation", "routeToLocation(Lcom/brinobex/domain/type/AvaId;)V", 0);
    }
}

/*
 * Function reference bound to a ChargeSessionRouter. It forwards its single argument, cast to
 * AvaId, to routeToLocation and returns Unit.
 */
package app.charging2;

import app.time.duration.AvaId;
import app.charging.ChargeSessionRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RouteToLocationAdapter extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        ((ChargeSessionRouter) this.receiver).routeToLocation((AvaId) p1);
        return Unit.INSTANCE;
    }

    public RouteToLocationAdapter(ChargeSessionRouter chargeSessionRouter) {
        // The router becomes the bound receiver, which invoke reads back and casts. The name and
        // signature strings only describe the reference.
        super(1, chargeSessionRouter, ChargeSessionRouter.class, "routeToLocation", "routeToLocation(Lcom/brinobex/domain/type/AvaId;)V", 0);
    }
}

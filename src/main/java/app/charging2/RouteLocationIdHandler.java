/*
 * Wraps each incoming Long id in an AvaId and routes the ChargeStatusView to that location,
 * returning Unit.
 */
package app.charging2;

import app.charging.ChargeStatusView;
import app.time.duration.AvaId;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RouteLocationIdHandler extends Lambda<Unit> implements Function1<Long, Unit> {
    public final ChargeStatusView presenter;

    @Override
    public Unit invoke(Long p1) {
        Long value = (Long) p1;
        x1.m.b.i.c(value, "value");
        // Unboxing a null Long here would throw NullPointerException before any routing happens.
        long longValue = value;
        AvaId avaId = new AvaId(longValue);
        presenter.routeToLocation(avaId);
        return Unit.INSTANCE;
    }

    public RouteLocationIdHandler(ChargeStatusView chargeStatusView) {
        super(1);
        presenter = chargeStatusView;
    }
}

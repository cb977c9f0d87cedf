/*
 * Rejects each vehicle that x1.m.b.i.a matches against the parent's emptyMessage, which is the
 * fallback MapVehicleOrDefault returns when a mapping throws.
 */
package app.session;

import app.charging.session.MyVehicle;
import io.reactivex.functions.Predicate;

public final class IsNotDefaultVehicle<T> implements Predicate {
    public final MapVehiclesFlatMap parent;

    @Override
    public boolean test(Object o) {
        MyVehicle it = (MyVehicle) o;
        x1.m.b.i.d(it, "it");
        return !x1.m.b.i.a(it, parent.parent.emptyMessage);
    }

    public IsNotDefaultVehicle(MapVehiclesFlatMap parent) {
        this.parent = parent;
    }
}

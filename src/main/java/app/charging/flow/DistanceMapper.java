/*
 * Wraps a raw distance value from getDistance into a Distance tagged with the user's distance
 * unit. It runs as a map step in LocationDispatcher's Detailed branch.
 */
package app.charging.flow;

import app.charging.model.Distance;
import app.charging.session.PlainState;
import io.reactivex.functions.Function;

import x1.m.b.i;

public final class DistanceMapper<T, R> implements Function {
    public final LocationDispatcher dispatcher;

    public DistanceMapper(LocationDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        Long l = (Long) obj;
        i.d(l, "it");
        // blockingFirst waits on the calling thread for the first unit emitted, and throws if that
        // stream completes without emitting one.
        PlainState distanceUnit = (PlainState) this.dispatcher.scope.presenter.distanceUnitSetting.observeDistanceUnit().blockingFirst();
        long longValue = l.longValue();
        i.c(distanceUnit, "distanceUnit");
        return new Distance(longValue, distanceUnit);
    }
}

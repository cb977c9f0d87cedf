/*
 * Converts each Route into a Distance that pairs the route's length in meters with the distance
 * unit current at the time of the call.
 */
package app.charging2;

import app.charging.model.Distance;
import app.charging.session.PlainState;
import app.charging.session.Route;
import io.reactivex.functions.Function;

public final class DistanceMapper2<T, R> implements Function {

    public final LocationsLoader $presenter;

    public DistanceMapper2(LocationsLoader presenter) {
        this.$presenter = presenter;
    }

    @Override
    public final Object apply(Object obj) {
        Route route = (Route) obj;
        x1.m.b.i.d(route, "it");
        // blockingFirst holds the calling thread until the unit observable emits. If that
        // observable completes without a value, blockingFirst throws NoSuchElementException.
        PlainState distanceUnit = (PlainState) this.$presenter.presenter.distanceUnitSetting.observeDistanceUnit().blockingFirst();
        long distanceMeters = route.distanceMeters;
        x1.m.b.i.c(distanceUnit, "distanceUnit");
        return new Distance(distanceMeters, distanceUnit);
    }
}

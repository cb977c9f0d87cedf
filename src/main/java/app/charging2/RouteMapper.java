/*
 * Maps each route to a Distance that pairs its distanceMeters with the unit the presenter's
 * distance unit setting gives at that moment.
 */
package app.charging2;

import app.charging.model.Distance;
import app.charging.session.PlainState;
import app.charging.session.Route;

import io.reactivex.functions.Function;

/**
 * Turns the route to a charge point into its distance, shown in the distance unit set when the
 * route arrives.
 */
public final class RouteMapper<T, R> implements Function<Route, Distance> {
    public final LocationPresenter presenter;

    public RouteMapper(LocationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Distance apply(Route route) {
        // Waits for the first unit value once per route, on the scheduler the route arrives on.
        PlainState distanceUnit = this.presenter.distanceUnitSetting.observeDistanceUnit().blockingFirst();
        // Example: a route of 1200 meters gives Distance(1200, unit). A later change of the unit
        // setting does not update a Distance that is already built.
        return new Distance(route.distanceMeters, distanceUnit);
    }
}

/*
 * Fetches one Route between two Coordinates as a Single, with an optional SchedulerProvider, and
 * streams Coordinates for callers to watch.
 */
package app.subscription.countries;

import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import app.charging.session.Coordinate;
import app.charging.session.Route;

import io.reactivex.Observable;

public interface RouteRepository {
    /**
     * from and to are both Coordinate, so swapping them still compiles.
     */
    io.reactivex.Single<Route> fetchRoute(Coordinate from, Coordinate to, Optional<? extends SchedulerProvider> optional);

    Observable<Coordinate> observeCoordinate();
}

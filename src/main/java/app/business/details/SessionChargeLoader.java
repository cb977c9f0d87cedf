/*
 * Turns a combined user location and vehicle filter into a nearby-stations request limited by this
 * session length. Each list result is mapped to a location state for that coordinate, and Absent
 * is emitted first so subscribers see a placeholder before any result arrives.
 */
package app.business.details;

import app.charging.flow.LocationState;
import app.charging.session.Coordinate;
import app.vehicle.VehicleFilter;
import app.time.duration.Millis;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class SessionChargeLoader<T, R> implements Function {
    public final NearbyLocationsPresenter useCase;

    public final Millis userSession;

    public SessionChargeLoader(NearbyLocationsPresenter nearbyLocationsPresenter, Millis duration) {
        this.useCase = nearbyLocationsPresenter;
        this.userSession = duration;
    }

    @Override
    public final Object apply(Object obj) {
        NearbyLocationsPresenter.Combiner combiner = (NearbyLocationsPresenter.Combiner) obj;
        Intrinsics.checkNotNullParameter(combiner, "<name for destructuring parameter 0>");
        Coordinate coordinate = combiner.userLocation;
        VehicleFilter vehicleFilter = combiner.filter;
        return this.useCase.getLocations.nearbyStations(coordinate, vehicleFilter, this.userSession.value()).map(new ChargeResultMapper<>(coordinate)).startWith(LocationState.Absent.INSTANCE);
    }
}

/*
 * Pairs a coordinate with a vehicle filter into a NearbyLocationsPresenter.Combiner, coordinate
 * first. In LocationsStreamFunction, combineLatest calls it each time either input emits, once
 * both have emitted.
 */
package app.business.details;

import app.vehicle.VehicleFilter;
import app.charging.session.Coordinate;
import io.reactivex.functions.BiFunction;

public final class VehicleWithPlaceCombiner<T1, T2, R> implements BiFunction {
    public static final VehicleWithPlaceCombiner INSTANCE = new VehicleWithPlaceCombiner<>();

    @Override
    public Object apply(Object o, Object o1) {
        Coordinate coordinate = (Coordinate) o;
        VehicleFilter vehicleFilter = (VehicleFilter) o1;
        x1.m.b.i.d(coordinate, "t1");
        x1.m.b.i.d(vehicleFilter, "t2");
        return new NearbyLocationsPresenter.Combiner(coordinate, vehicleFilter);
    }
}

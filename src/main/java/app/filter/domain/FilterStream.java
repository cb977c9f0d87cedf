/*
 * Exposes the current VehicleFilter as an Observable; GetFilterImpl implements it.
 */
package app.filter.domain;

import app.vehicle.VehicleFilter;

import io.reactivex.Observable;

public interface FilterStream {
   Observable<VehicleFilter> stream();
}

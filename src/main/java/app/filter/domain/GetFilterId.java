/*
 * Streams the selected filter id; GetFilterIdImpl takes it from the preference repository.
 */
package app.filter.domain;

import app.vehicle.VehicleFilter;

import io.reactivex.Observable;

public interface GetFilterId {
   Observable<VehicleFilter.Id> invoke();
}

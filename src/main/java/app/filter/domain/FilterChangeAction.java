/*
 * Returns a Completable that applies a change identified by a filter id.
 */
package app.filter.domain;

import app.vehicle.VehicleFilter;

public interface FilterChangeAction {
   io.reactivex.Completable applyChange(VehicleFilter.Id filterId);
}

/*
 * Stores a Filter for one vehicle id and emits Unit when done.
 */
package app.filter.domain;

import app.charging.session.Filter;

import kotlin.Unit;

import io.reactivex.Single;

public interface SaveVehicleFilter {
   Single<Unit> saveVehicleFilter(long vehicleId, Filter filter);
}

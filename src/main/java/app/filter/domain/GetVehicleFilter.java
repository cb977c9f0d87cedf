/*
 * Two Single lookups of a Filter keyed by vehicle id; FilterStateMapper calls
 * getDefaultVehicleFilter.
 */
package app.filter.domain;

import app.charging.session.Filter;

import io.reactivex.Single;

public interface GetVehicleFilter {
   Single<Filter> getDefaultVehicleFilter(long vehicleId);

   Single<Filter> getVehicleFilter(long vehicleId);
}

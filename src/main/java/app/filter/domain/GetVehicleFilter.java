package app.filter.domain;

import app.charging.session.Filter;

import v1.c.x;

/**
 * Per-vehicle filter lookup, by vehicle id.
 */
public interface GetVehicleFilter {
   x<Filter> getDefaultVehicleFilter(long vehicleId);

   x<Filter> getVehicleFilter(long vehicleId);
}

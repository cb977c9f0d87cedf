package app.filter.domain;

import app.charging.session.Filter;

import v1.c.x;

/**
 * Gives the filter that applies to all vehicles.
 */
public interface AllVehicleFilterSource {
   x<Filter> getAllVehicleFilter();

   x<Filter> invoke();
}

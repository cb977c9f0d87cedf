package app.filter.domain;

import app.charging.session.Filter;

import kotlin.Unit;

import v1.c.x;

/**
 * Stores a filter for a given vehicle id.
 */
public interface SaveVehicleFilter {
   x<Unit> saveVehicleFilter(long vehicleId, Filter filter);
}

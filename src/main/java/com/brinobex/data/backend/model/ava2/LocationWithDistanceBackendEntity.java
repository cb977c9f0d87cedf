/*
 * Pairs a location with a numeric distance; this class does not fix the unit.
 */
package com.brinobex.data.backend.model.ava2;

public class LocationWithDistanceBackendEntity {

	public double distance;

	public LocationBackendEntity location;
}

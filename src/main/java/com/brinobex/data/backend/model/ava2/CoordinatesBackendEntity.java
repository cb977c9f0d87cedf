/*
 * Holds a latitude and longitude pair as primitive doubles, so both default to 0 when unset.
 */
package com.brinobex.data.backend.model.ava2;

public class CoordinatesBackendEntity {

	public double latitude;
	public double longitude;

}

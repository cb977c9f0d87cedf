/*
 * Provides a new CoordinatesToLatLngMapper on each get call, typed as the CoordinatesToLatLng
 * interface.
 */
package app.backend.mapping;

import javax.inject.Provider;

public final class CoordinatesToLatLngProvider implements Provider<CoordinatesToLatLng> {
	public static final CoordinatesToLatLngProvider INSTANCE = new CoordinatesToLatLngProvider();

	@Override // javax.inject.Provider
	public CoordinatesToLatLng get() {
		return new CoordinatesToLatLngMapper();
	}
}

/*
 * Provides a new LatLngToCoordinatesMapper on each get call, typed as LatLngToCoordinatesFunction.
 */
package app.backend.mapping;

import javax.inject.Provider;

public final class LatLngToCoordinatesProvider implements Provider<LatLngToCoordinatesFunction> {
	public static final LatLngToCoordinatesProvider INSTANCE = new LatLngToCoordinatesProvider();

	@Override // javax.inject.Provider
	public LatLngToCoordinatesFunction get() {
		return new LatLngToCoordinatesMapper();
	}
}

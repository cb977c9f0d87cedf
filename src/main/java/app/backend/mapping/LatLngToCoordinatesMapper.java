/*
 * Turns a Google Maps LatLng into a domain Coordinate with the same latitude and longitude, the
 * reverse of CoordinatesToLatLngMapper.
 */
package app.backend.mapping;

import com.google.android.gms.maps.model.LatLng;

import app.charging.session.Coordinate;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LatLngToCoordinatesMapper implements LatLngToCoordinatesFunction {
	@Override
	@NotNull
	public Coordinate invoke(@NotNull LatLng latLng) {
		Intrinsics.checkNotNullParameter(latLng, "p1");
		return new Coordinate(latLng.latitude, latLng.longitude);
	}
}

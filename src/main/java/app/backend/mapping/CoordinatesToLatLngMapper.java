/*
 * Turns a domain Coordinate into a Google Maps LatLng with the same latitude and longitude; a null
 * input throws at the parameter check.
 */
package app.backend.mapping;

import com.google.android.gms.maps.model.LatLng;

import app.charging.session.Coordinate;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CoordinatesToLatLngMapper implements CoordinatesToLatLng {
	@Override
	@NotNull
	public LatLng invoke(@NotNull Coordinate coordinate) {
		Intrinsics.checkNotNullParameter(coordinate, "p1");
		return new LatLng(coordinate.latitude, coordinate.longitude);
	}
}

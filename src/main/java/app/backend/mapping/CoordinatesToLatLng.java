/*
 * Function type converting a domain Coordinate into a map LatLng value.
 */
package app.backend.mapping;

import com.google.android.gms.maps.model.LatLng;

import app.charging.session.Coordinate;

import kotlin.jvm.functions.Function1;

public interface CoordinatesToLatLng extends Function1<Coordinate, LatLng> {
}

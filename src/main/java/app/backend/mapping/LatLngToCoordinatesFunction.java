/*
 * Function type converting a map LatLng into a domain Coordinate.
 */
package app.backend.mapping;

import com.google.android.gms.maps.model.LatLng;

import app.charging.session.Coordinate;

import kotlin.jvm.functions.Function1;

public interface LatLngToCoordinatesFunction extends Function1<LatLng, Coordinate> {
}

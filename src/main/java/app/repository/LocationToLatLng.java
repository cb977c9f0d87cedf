/*
 * Shared stateless mapper that copies a Location's latitude and longitude into a Coordinate; every
 * other Location field is dropped.
 */
package app.repository;

import android.location.Location;

import app.charging.session.Coordinate;
import io.reactivex.functions.Function;

public final class LocationToLatLng<T, R> implements Function<Location, Coordinate> {
    public static final LocationToLatLng INSTANCE = new LocationToLatLng<>();

    @Override
    public final Coordinate apply(Location it) {
        return new Coordinate(it.getLatitude(), it.getLongitude());
    }
}

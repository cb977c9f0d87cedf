/*
 * Adapts an injected directions endpoint to the app's DirectionsApi. Each getDirections call sends
 * a key from the native getDirectionsKey, passed through KeyDecoder.decode, plus both points as
 * formatCoordinates strings, and hands the result to i with the shared ErrorPrinter.
 */
package com.brinobex.data.backend.store.impl;

import com.brinobex.data.backend.model.DirectionBackendEntity;

import app.backend.api2.DirectionsApi;
import app.charging.session.Coordinate;
import app.core.util.KeyDecoder;

import java.text.NumberFormat;
import java.util.Locale;

import v1.c.x;

public final class RouteBackendStoreImpl implements DirectionsApi {

    public final app.backend.api.DirectionsApi googleMapsEndpoint;

    public RouteBackendStoreImpl(
            app.backend.api.DirectionsApi googleMapsEndpoint) {
        this.googleMapsEndpoint = googleMapsEndpoint;
    }

    @Override
    public x<DirectionBackendEntity> getDirections(Coordinate from,
            Coordinate to) {
        return googleMapsEndpoint.getDirections(KeyDecoder.decode(getDirectionsKey()), formatCoordinates(from),
                formatCoordinates(to)).i(ErrorPrinter.INSTANCE);
    }

    public final String formatCoordinates(Coordinate coordinate) {
        // US formatting keeps the decimal separator a dot on any device locale, and NumberFormat
        // keeps at most three fraction digits, so 52.3702157 and 4.8951679 give "52.37,4.895".
        return String.format("%s,%s",
                NumberFormat.getInstance(Locale.US).format(coordinate.latitude),
                NumberFormat.getInstance(Locale.US).format(coordinate.longitude));
    }

    // Key for the directions request, supplied by native code.
    private native String getDirectionsKey();
}

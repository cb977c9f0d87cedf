/*
 * Takes only a place id, with no field list as the SDK requires.
 */
package com.google.android.libraries.places.api.net;

/**
 * Stand-in for the Places SDK's FetchPlaceRequest: the id of the place to fetch.
 */
public final class FetchPlaceRequest {
    private final String placeId;

    private FetchPlaceRequest(String placeId) {
        this.placeId = placeId;
    }

    public static FetchPlaceRequest newInstance(String placeId) {
        if (placeId == null || placeId.isEmpty()) {
            throw new IllegalArgumentException("Place ID must not be empty");
        }
        return new FetchPlaceRequest(placeId);
    }

    public String getPlaceId() {
        return placeId;
    }
}

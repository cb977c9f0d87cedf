/*
 * Holds only the query and an optional origin, without the SDK's bounds, countries, types or
 * session token.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for the Places SDK's FindAutocompletePredictionsRequest: the text typed so far, and the
 * origin that distances are measured from (none when not set).
 */
public final class FindAutocompletePredictionsRequest {
    private final String query;
    private final LatLng origin;

    private FindAutocompletePredictionsRequest(String query, LatLng origin) {
        this.query = query;
        this.origin = origin;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() {
        return query;
    }

    public LatLng getOrigin() {
        return origin;
    }

    public static final class Builder {
        private String query;
        private LatLng origin;

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setOrigin(LatLng origin) {
            this.origin = origin;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(query, origin);
        }
    }
}

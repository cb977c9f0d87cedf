/*
 * Answers every call with an already finished Task from one shared directory, with no network. The
 * request's origin is ignored, so no prediction carries a distance as the SDK's do.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the Places SDK's PlacesClient, whose servers can't be reached here. Clients answer
 * from {@link Directory}, an in-memory place directory that tests and the start fill through
 * {@link Directory#add}: autocomplete matches the query against each place's name and address
 * (case-insensitive, names starting with the query first), fetch looks a place up by id and fails
 * with NOT_FOUND for an unknown one.
 */
public interface PlacesClient {
    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);

    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    /** The places known to every client of this process. */
    final class Directory {
        public static final Directory INSTANCE = new Directory();

        private final Map<String, Place> places = new LinkedHashMap<>();

        public synchronized Place add(String id, String name, String address, double latitude, double longitude) {
            Place place = new Place(id, name, address, new LatLng(latitude, longitude));
            places.put(id, place);
            return place;
        }

        public synchronized void clear() {
            places.clear();
        }

        synchronized Place find(String id) {
            return places.get(id);
        }

        synchronized List<AutocompletePrediction> predict(String query) {
            List<AutocompletePrediction> starts = new ArrayList<>();
            List<AutocompletePrediction> contains = new ArrayList<>();
            String needle = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
            if (needle.isEmpty()) {
                return starts;
            }
            for (Place place : places.values()) {
                String name = place.getName().toLowerCase(Locale.ROOT);
                String address = place.getAddress() == null ? "" : place.getAddress().toLowerCase(Locale.ROOT);
                AutocompletePrediction prediction = new AutocompletePrediction(place.getId(), place.getName(), place.getAddress());
                if (name.startsWith(needle)) {
                    starts.add(prediction);
                } else if (name.contains(needle) || address.contains(needle)) {
                    contains.add(prediction);
                }
            }
            starts.addAll(contains);
            // The SDK hands back at most five predictions a request.
            return starts.size() > 5 ? new ArrayList<>(starts.subList(0, 5)) : starts;
        }
    }

    /** A client over one directory. */
    final class DirectoryClient implements PlacesClient {
        private final Directory directory;

        public DirectoryClient(Directory directory) {
            this.directory = directory;
        }

        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            Place place = directory.find(request.getPlaceId());
            if (place == null) {
                // The status code is the generic ERROR, with NOT_FOUND only in the message, where
                // the SDK uses its own not-found code.
                return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "NOT_FOUND: " + request.getPlaceId())));
            }
            return Tasks.forResult(new FetchPlaceResponse(place));
        }

        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
            return Tasks.forResult(new FindAutocompletePredictionsResponse(directory.predict(request.getQuery())));
        }
    }
}

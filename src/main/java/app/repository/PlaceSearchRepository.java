/*
 * Adapts Places API calls to PlaceRepository, using the two coordinate mappers to convert between
 * Coordinate and the SDK's LatLng in each direction. getPlace is a one-shot fetch mapped to a
 * domain Place. autocomplete does not return suggestions: it writes them into PlaceSearchStore and
 * only reports a RequestResult, so callers read the suggestions from the store. For a non-blank
 * query the returned Single never fails, because every error becomes a result object.
 */
package app.repository;

import app.backend.api2.PlacesApi;
import app.backend.mapping.CoordinatesToLatLng;
import app.backend.mapping.LatLngToCoordinatesFunction;
import app.charge.result.AutoCompleteError;
import app.charge.result.PlacesSdkError;
import app.charging.repository.PlaceSearchStore;
import app.charging.session.Coordinate;
import app.network.result.PlaceAutoComplete;
import app.network.result.RequestResult;
import app.place.repository.PlaceRepository;

import com.brinobex.domain.search.model.Place;
import com.google.android.gms.common.api.ApiException;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Place search over the Places API. Autocomplete replaces the stored suggestions with the
 * predictions for the query (an empty query only clears them and makes no request) and answers
 * with the request's state; a place is fetched by id and turned into a domain Place.
 */
public final class PlaceSearchRepository implements PlaceRepository {
    public final PlacesApi placesApi;
    public final PlaceSearchStore store;
    public final CoordinatesToLatLng toLatLng;
    public final LatLngToCoordinatesFunction toCoordinates;

    public PlaceSearchRepository(PlacesApi placesApi, PlaceSearchStore store, CoordinatesToLatLng toLatLng,
            LatLngToCoordinatesFunction toCoordinates) {
        // These checks fail fast with the parameter's name, so a null dependency is caught at
        // construction rather than on the first search.
        Intrinsics.checkNotNullParameter(placesApi, "placesApi");
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(toLatLng, "toLatLng");
        Intrinsics.checkNotNullParameter(toCoordinates, "toCoordinates");
        this.placesApi = placesApi;
        this.store = store;
        this.toLatLng = toLatLng;
        this.toCoordinates = toCoordinates;
    }

    @Override
    public Observable<Place> getPlace(final String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // One fetch a subscription; an unknown id ends the stream with the API's error.
        return placesApi.fetchPlace(FetchPlaceRequest.newInstance(id))
                .map(new Function<com.google.android.libraries.places.api.model.Place, Place>() {
                    @Override
                    public Place apply(com.google.android.libraries.places.api.model.Place place) {
                        // Uses the place name and falls back to the address when the name is null;
                        // if both are null, the description is null.
                        CharSequence description = place.getName() != null ? place.getName() : place.getAddress();
                        // The Place keeps the requested id rather than any id from the response,
                        // so callers get back exactly the id they asked for.
                        return new Place(toCoordinates.invoke(place.getLatLng()), id, description);
                    }
                })
                .toObservable();
    }

    @Override
    public Single<RequestResult> autocomplete(String query, Coordinate location, Coordinate origin) {
        Intrinsics.checkNotNullParameter(query, "query");
        // Whitespace-only queries count as empty: "  " trims to "", so the store is cleared and
        // RequestSkipped is emitted once the clear completes, with no Places call.
        if (query.trim().isEmpty()) {
            return store.clearPlaces().toSingleDefault((RequestResult) RequestResult.RequestSkipped.INSTANCE);
        }
        // The query is sent untrimmed, so surrounding spaces reach the API as typed.
        FindAutocompletePredictionsRequest.Builder builder = FindAutocompletePredictionsRequest.builder().setQuery(query);
        // Distances are measured from the origin, or from the user's location when no origin is
        // given.
        Coordinate from = origin != null ? origin : location;
        // With neither origin nor location, the request carries no origin at all.
        if (from != null) {
            builder.setOrigin(toLatLng.invoke(from));
        }
        // flatMap emits only after the clear and save complete, so the result always follows the
        // store update.
        return placesApi.findAutocompletePredictions(builder.build())
                .flatMap(new Function<List<AutocompletePrediction>, SingleSource<RequestResult>>() {
                    @Override
                    public SingleSource<RequestResult> apply(List<AutocompletePrediction> predictions) {
                        List<PlaceAutoComplete> suggestions = new ArrayList<>();
                        for (AutocompletePrediction prediction : predictions) {
                            // Each prediction becomes its place id plus full text;
                            // getFullText(null) gives the text without any highlight styling.
                            suggestions.add(new PlaceAutoComplete(prediction.getPlaceId(), prediction.getFullText(null)));
                        }
                        // The store only adds suggestions, so the previous query's go first.
                        return store.clearPlaces().andThen(store.saveFilters(suggestions))
                                .toSingleDefault(new RequestResult.RequestPending());
                    }
                })
                .onErrorReturn(new Function<Throwable, RequestResult>() {
                    @Override
                    public RequestResult apply(Throwable error) {
                        // SDK failures keep their ApiException inside PlacesSdkError so its status
                        // stays available. Any other throwable, including one from the store,
                        // becomes AutoCompleteError.
                        if (error instanceof ApiException) {
                            return new PlacesSdkError((ApiException) error);
                        }
                        return new AutoCompleteError(error);
                    }
                });
    }
}

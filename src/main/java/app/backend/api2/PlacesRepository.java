/*
 * Implements PlacesApi on a PlacesClient by turning each callback-based Task into a Single. Each
 * method wraps a SingleOnSubscribe that starts the client request and attaches success and failure
 * listeners sharing one emitter; whichever one the task calls ends the Single. The request starts
 * at subscription rather than at the method call, and each subscriber triggers its own request.
 */
package app.backend.api2;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.internal.operators.single.SingleCreate;

public final class PlacesRepository implements PlacesApi {

    public final PlacesClient placesClient;

    public PlacesRepository(PlacesClient placesClient) {
        this.placesClient = placesClient;
    }

    @Override
    public Single<Place> fetchPlace(final FetchPlaceRequest request) {
        SingleOnSubscribe<Place> onSubscribe = new SingleOnSubscribe<Place>() {
            public final void subscribe(final SingleEmitter<Place> emitter) {
                PlacesClient placesClient = PlacesRepository.this.placesClient;

                FetchPlaceRequest locationRequest = request;

                // Listeners added without an Executor are called on the main thread, so the value
                // or error is emitted there whatever thread subscribed.
                placesClient.fetchPlace(locationRequest).addOnSuccessListener(new FetchPlaceSuccessListener(emitter)).addOnFailureListener(new FetchPlaceFailureListener(emitter));
            }
        };
        // Constructing SingleCreate directly matches Single.create, except that RxJava's
        // onAssembly plugin hook is not applied.
        SingleCreate<Place> single = new SingleCreate<>(onSubscribe);

        return single;
    }

    @Override
    public Single<List<AutocompletePrediction>> findAutocompletePredictions(final FindAutocompletePredictionsRequest request) {
        SingleOnSubscribe<List<AutocompletePrediction>> onSubscribe = new SingleOnSubscribe<List<AutocompletePrediction>>() {
            public final void subscribe(final SingleEmitter<List<AutocompletePrediction>> emitter) {
                PlacesClient placesClient = PlacesRepository.this.placesClient;

                FindAutocompletePredictionsRequest locationRequest = request;

                // Follows the same pattern as fetchPlace, emitting the prediction list instead of
                // a Place.
                placesClient.findAutocompletePredictions(locationRequest).addOnSuccessListener(new AutocompleteSuccessListener(emitter)).addOnFailureListener(new AutocompleteFailureListener(emitter));
            }
        };
        SingleCreate<List<AutocompletePrediction>> single = new SingleCreate<>(onSubscribe);

        return single;
    }
}

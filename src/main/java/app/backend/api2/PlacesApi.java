/*
 * Wraps the Places SDK's autocomplete and place-fetch requests in RxJava Singles, so callers
 * receive the prediction list, the Place or an error instead of Task callbacks.
 */
package app.backend.api2;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;

import java.util.List;

import io.reactivex.Single;

public interface PlacesApi {
    Single<List<AutocompletePrediction>> findAutocompletePredictions(
            FindAutocompletePredictionsRequest request);

    Single<Place> fetchPlace(FetchPlaceRequest request);
}

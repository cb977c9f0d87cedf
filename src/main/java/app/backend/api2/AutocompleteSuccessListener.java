/*
 * Completes a SingleEmitter with the prediction list taken from a successful autocomplete task.
 */
package app.backend.api2;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import java.util.List;

import io.reactivex.SingleEmitter;

public final class AutocompleteSuccessListener<TResult> implements OnSuccessListener {

    public final SingleEmitter emitter;

    public void onSuccess(Object it) {
        // The raw OnSuccessListener hands over an Object, so the cast assumes the task yields a
        // FindAutocompletePredictionsResponse; any other type throws ClassCastException.
        FindAutocompletePredictionsResponse response = (FindAutocompletePredictionsResponse)it;
        SingleEmitter target = this.emitter;

        List<AutocompletePrediction> predictions = response.getAutocompletePredictions();

        target.onSuccess(predictions);
    }

    public AutocompleteSuccessListener(SingleEmitter emitter) {
        super();
        this.emitter = emitter;
    }
}

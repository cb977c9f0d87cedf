/*
 * Emits the Place from a successful fetch-place task as the wrapped SingleEmitter's value.
 */
package app.backend.api2;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;

import io.reactivex.SingleEmitter;

public final class FetchPlaceSuccessListener<TResult> implements OnSuccessListener {

    public final SingleEmitter emitter;

    public void onSuccess(Object it) {
        // The listener is raw, so the result arrives as Object and is cast; a different result
        // type would throw ClassCastException.
        FetchPlaceResponse response = (FetchPlaceResponse)it;
        SingleEmitter target = this.emitter;

        Place place = response.getPlace();

        target.onSuccess(place);
    }

    public FetchPlaceSuccessListener(SingleEmitter emitter) {
        super();
        this.emitter = emitter;
    }
}

/*
 * Discards the coordinate it receives: every LatLng maps to SelectionState.None, so whatever
 * consumes the result clears any selection.
 */
package app.business.details;

import com.google.android.gms.maps.model.LatLng;
import io.reactivex.functions.Function;

public final class LocationIdleMapper<T, R> implements Function {
    public static final LocationIdleMapper INSTANCE = new LocationIdleMapper<>();

    @Override
    public Object apply(Object o) {
        x1.m.b.i.d((LatLng) o, "it");
        return MapViewModel.SelectionState.None.INSTANCE;
    }
}

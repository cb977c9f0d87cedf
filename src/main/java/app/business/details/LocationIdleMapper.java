package app.business.details;

import com.google.android.gms.maps.model.LatLng;

/**
 * Maps any map click position to no selection, clearing the current marker.
 */
public final class LocationIdleMapper<T, R> implements v1.c.h0.k {
    public static final LocationIdleMapper INSTANCE = new LocationIdleMapper<>();

    @Override
    public Object apply(Object o) {
        x1.m.b.i.d((LatLng) o, "it");
        return MapViewModel.SelectionState.None.INSTANCE;
    }
}

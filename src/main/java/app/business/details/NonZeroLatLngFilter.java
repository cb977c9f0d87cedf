/*
 * Rejects a LatLng only when both coordinates are exactly 0.0. For example, (0.0, 5.0) passes,
 * while (0.0, 0.0) is filtered out.
 */
package app.business.details;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class NonZeroLatLngFilter<T> implements Predicate {
    public static final NonZeroLatLngFilter INSTANCE = new NonZeroLatLngFilter<>();

    public NonZeroLatLngFilter() {
    }

    @Override
    public final boolean test(Object o) {
        LatLng it = (LatLng) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return !(it.latitude == 0.0d && it.longitude == 0.0d);
    }
}

/*
 * Combiner that pairs the vehicle list with the optional primary vehicle, list first, so
 * downstream code can read both from one value. The shared instance holds no state.
 */
package app.charging2;

import app.optional.Optional;

import io.reactivex.functions.BiFunction;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class VehiclesWithPrimaryZipper<T1, T2, R> implements BiFunction {
    public static final VehiclesWithPrimaryZipper instance = new VehiclesWithPrimaryZipper<>();

    @Override
    public Object apply(Object vehicles, Object primary) {
        List myVehicles = (List) vehicles;
        Optional primaryVehicle = (Optional) primary;
        // Both inputs must be non-null. An empty list or an empty Optional is still paired as it
        // is.
        Intrinsics.checkNotNullParameter(myVehicles, "myVehicles");
        Intrinsics.checkNotNullParameter(primaryVehicle, "primaryVehicle");
        return new Pair<>(myVehicles, primaryVehicle);
    }
}

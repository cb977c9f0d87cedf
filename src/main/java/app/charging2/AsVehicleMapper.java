/*
 * Reactive mapping function that narrows an Optional to its Some case. The shared instance holds
 * no state, so every caller can reuse it.
 */
package app.charging2;

import app.optional.Optional;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class AsVehicleMapper<T, R> implements Function {
    public static final AsVehicleMapper instance = new AsVehicleMapper<>();

    @Override
    public Object apply(Object value) {
        Optional optional = (Optional) value;
        Intrinsics.checkNotNullParameter(optional, "it");
        // This cast throws ClassCastException for an empty Optional, so upstream must pass only
        // present values.
        return (Optional.Some) optional;
    }
}

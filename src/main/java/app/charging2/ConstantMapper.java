/*
 * A shared, stateless RxJava mapper that replaces every incoming value with the single
 * LocationTrigger instance.
 */
package app.charging2;

import app.domain.location.LocationTrigger;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns each timer tick of the location request relay into a location request; the tick's number
 * is not used.
 */
public final class ConstantMapper<T, R> implements Function {
    public static final ConstantMapper INSTANCE = new ConstantMapper<>();

    @Override
    public Object apply(Object tick) {
        // A null tick fails the stream with a NullPointerException instead of being mapped.
        Intrinsics.checkNotNullParameter(tick, "it");
        return LocationTrigger.INSTANCE;
    }
}

/*
 * A shared, stateless RxJava mapper that discards its input and always yields Unit.INSTANCE, so
 * downstream only learns that something arrived.
 */
package app.charging2;

import io.reactivex.functions.Function;
import kotlin.Unit;

/**
 * Drops the status it is given and emits Unit, a plain signal for the finish handler.
 */
public final class ConsumeAction<T, R> implements Function {
    public static final ConsumeAction INSTANCE = new ConsumeAction<>();

    @Override
    public Object apply(Object obj) {
        x1.m.b.i.d(obj, "it");
        return Unit.INSTANCE;
    }
}

package app.session.data;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Extracts the session id from a SessionStatusMessage for use as an Rx mapping function.
 */
public final class IdExtractor implements Function {
    // the id is always read through SessionIdProperty.INSTANCE, the argument is not kept
    public IdExtractor(Function1 function1) {
    }

    @Override
    public final Object apply(Object t) {
        return ((PropertyReference1Impl) SessionIdProperty.INSTANCE).get(t);
    }
}

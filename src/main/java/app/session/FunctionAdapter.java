package app.session;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Reads the backend status property as an RxJava function; the given function is not kept.
 */
public final class FunctionAdapter implements Function {
    @Override
    public final Object apply(Object o1) {
        // The value comes from the backend status property alone; the constructor argument has no
        // effect.
        return ((PropertyReference1Impl) DomainResultProperty.INSTANCE).get(o1);
    }

    public FunctionAdapter(Function1 function) {}
}

package app.session;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

/**
 * Reads the backend status property as an RxJava function; the given function is not kept.
 */
public final class FunctionAdapter implements Function {
    @Override
    public final Object apply(Object o1) {
        // The value comes from the backend status property alone; the constructor argument has no
        // effect.
        return ((x1.m.b.l) DomainResultProperty.INSTANCE).get(o1);
    }

    public FunctionAdapter(Function1 function) {}
}

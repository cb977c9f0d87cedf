package app.presentation;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin Function1 to a mapping function, returning its result unchanged.
 */
public final class FunctionMapper implements v1.c.h0.k {
    public final Function1 function;

    public FunctionMapper(Function1 function1) {
        this.function = function1;
    }

    @Override // v1.c.h0.k
    public final Object apply(Object obj) {
        Object invoke = this.function.invoke(obj);
        return invoke;
    }
}

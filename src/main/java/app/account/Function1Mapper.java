package app.account;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin Function1 to the Rx mapper interface, with no checks of its own.
 */
public final class Function1Mapper implements v1.c.h0.k {
    public final Function1 function;

    @Override
    public final Object apply(Object t) {
        return this.function.invoke(t);
    }

    public Function1Mapper(Function1 function) {
        this.function = function;
    }
}

/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: each accepted item is passed to the function
 * and its return value is discarded, while any exception it throws propagates to the stream.
 */
package app.repository;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * A [Consumer] implementation for use in RxJava.
 */
public final class FunctionConsumer implements Consumer {
    public final Function1 function;

    @Override
    public final void accept(Object t) {
        function.invoke(t);
    }

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }
}

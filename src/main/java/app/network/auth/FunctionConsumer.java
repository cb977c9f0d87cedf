/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer. The function runs only for its side
 * effect, and its result is discarded.
 */
package app.network.auth;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

import x1.m.b.i;

public final class FunctionConsumer implements Consumer {
    public final Function1 function;

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        i.c(this.function.invoke(obj), "invoke(...)");
    }
}

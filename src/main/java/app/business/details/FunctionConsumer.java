/*
 * Lets a Kotlin single-argument function act as an RxJava Consumer. The function's return value is
 * discarded, and anything it throws reaches the caller.
 */
package app.business.details;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements Consumer {
    public final Function1 function;

    public FunctionConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }
}

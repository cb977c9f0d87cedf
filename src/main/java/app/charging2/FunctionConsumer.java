/*
 * Adapts a Kotlin Function1 to an RxJava Consumer. It calls the function with each item and
 * discards the function's return value.
 */
package app.charging2;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements Consumer {
    public final Function1 function;

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }
}

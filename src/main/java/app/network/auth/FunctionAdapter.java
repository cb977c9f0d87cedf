/*
 * Adapts a Kotlin one-argument function to an RxJava Function, so TokenManager can pass its
 * mappers to map calls.
 */
package app.network.auth;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class FunctionAdapter implements Function {
    public final Function1 function;

    public FunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        // The wrapped function's result is returned unchanged.
        return this.function.invoke(obj);
    }
}

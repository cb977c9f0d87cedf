package app.repository;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * An RxJava [Function] that delegates to a Kotlin [Function1].
 */
public final class FunctionMapper implements Function {
    /**
     * Kotlin function that every value is mapped through.
     */
    public final Function1 function;

    @Override
    public final Object apply(Object obj) {
        // Returns exactly what the function returns; exceptions propagate to RxJava.
        return function.invoke(obj);
    }

    public FunctionMapper(Function1 function) {
        this.function = function;
    }
}

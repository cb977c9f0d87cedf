/*
 * Adapts a Kotlin Function1 to RxJava's Function by passing each value straight to invoke and
 * returning its result unchanged.
 */
package app.session;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class FunctionApplier implements Function {
    public final Function1 function;

    public FunctionApplier(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Object apply(Object o) {
        return this.function.invoke(o);
    }
}

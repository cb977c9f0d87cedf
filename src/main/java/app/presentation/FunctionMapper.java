/*
 * Adapts a Kotlin Function1 to RxJava's Function, so a Kotlin lambda can be used by operators such
 * as map. apply forwards the value and returns the lambda's result unchanged.
 */
package app.presentation;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class FunctionMapper implements Function {
    public final Function1 function;

    public FunctionMapper(Function1 function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Object invoke = this.function.invoke(obj);
        return invoke;
    }
}

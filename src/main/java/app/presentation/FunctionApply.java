/*
 * Adapts a Kotlin Function1 to RxJava's Function, so apply returns whatever invoke returns for the
 * same argument.
 */
package app.presentation;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class FunctionApply implements Function {
    public final Function1 function;

    public FunctionApply(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}

/*
 * Wraps a Kotlin Function1 as an RxJava Function; apply() forwards the value to invoke() and
 * returns that result unchanged.
 */
package app.charging.ui;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class FunctionAdapter implements Function {
    public final Function1 function;

    public FunctionAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}

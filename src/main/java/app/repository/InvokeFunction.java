/*
 * Lets a Kotlin Function1 stand where an RxJava Function is expected: apply hands its argument to
 * invoke and returns whatever it returns.
 */
package app.repository;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class InvokeFunction implements Function {
    public final Function1 function;

    public InvokeFunction(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}

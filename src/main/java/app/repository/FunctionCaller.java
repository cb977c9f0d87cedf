/*
 * Adapts a Kotlin Function1 to an RxJava Function by passing each apply argument to invoke and
 * returning its result unchanged.
 */
package app.repository;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class FunctionCaller implements Function {
    public final Function1 function;

    public FunctionCaller(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}

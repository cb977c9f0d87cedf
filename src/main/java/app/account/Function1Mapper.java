/*
 * Adapts a Kotlin Function1 to the RxJava Function interface by passing each value straight to
 * invoke and returning its result unchanged.
 */
package app.account;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class Function1Mapper implements Function {
    public final Function1 function;

    @Override
    public final Object apply(Object t) {
        return this.function.invoke(t);
    }

    public Function1Mapper(Function1 function) {
        this.function = function;
    }
}

/*
 * Wraps a Kotlin Function1 as an RxJava Function so that method-reference mappers can be passed to
 * Single.map; apply forwards the argument to invoke unchanged.
 */
package app.lanlevia.location;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class KotlinFunctionMapper implements Function {
    public final Function1 function;

    public KotlinFunctionMapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}

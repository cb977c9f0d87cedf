package app.lanlevia.location;

import kotlin.jvm.functions.Function1;

/**
 * Lets a Kotlin function act as an Rx mapping function without changing its result.
 */
public final class KotlinFunctionMapper implements v1.c.h0.k {
    public final Function1 function;

    public KotlinFunctionMapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}

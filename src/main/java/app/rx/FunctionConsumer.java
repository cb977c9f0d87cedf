package app.rx;

import kotlin.jvm.functions.Function1;

import v1.c.h0.e;

import x1.m.b.i;

/**
 * Adapts a one-argument function to a consumer; its result is discarded.
 */
public final class FunctionConsumer implements e {
    public final Function1 function;

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override // v1.c.h0.e
    public final void accept(Object value) {
        i.c(this.function.invoke(value), "invoke(...)");
    }
}

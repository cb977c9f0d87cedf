package app.repository;

import kotlin.jvm.functions.Function1;

/**
 * Consumer that passes each value to the wrapped function.
 */
public final class FunctionInvokingConsumer<T> implements v1.c.h0.e<T> {
    /**
     * The return value of the function is dropped.
     */
    public final Function1 mapper;

    public FunctionInvokingConsumer(Function1 mapper) {
        this.mapper = mapper;
    }

    @Override
    public final void accept(T value) {
        this.mapper.invoke(value);
    }
}

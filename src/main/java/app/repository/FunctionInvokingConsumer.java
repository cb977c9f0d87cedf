package app.repository;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Consumer that passes each value to the wrapped function.
 */
public final class FunctionInvokingConsumer<T> implements Consumer<T> {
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

package app.ui.holders;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Maps each emitted value through the given function, e.g. a typed CharSequence to its String.
 */
public final class TextMapper<T, R> implements Function<T, R> {

    public final Function1<T, R> function;

    public TextMapper(Function1<T, R> function) {
        this.function = function;
    }

    @Override
    public R apply(T value) {
        return function.invoke(value);
    }
}

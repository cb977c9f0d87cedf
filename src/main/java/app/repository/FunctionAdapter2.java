/*
 * Lets a Kotlin one-argument function serve as an RxJava Function, and returns its result with an
 * unchecked cast to R.
 */
package app.repository;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class FunctionAdapter2<T, R> implements Function<T, R> {
    public final Function1 mapper;

    public FunctionAdapter2(Function1 mapper) {
        this.mapper = mapper;
    }

    @Override
    public final R apply(T value) {
        return (R) this.mapper.invoke(value);
    }
}

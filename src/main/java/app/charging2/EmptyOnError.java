/*
 * Error handler that swallows any throwable by returning a Completable that never completes and
 * never fails, so the chain simply stops emitting.
 */
package app.charging2;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableNever;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyOnError<T, R> implements Function {
    public static final EmptyOnError instance = new EmptyOnError<>();

    @Override
    public Object apply(Object throwable) {
        Intrinsics.checkNotNullParameter((Throwable) throwable, "it");
        return CompletableNever.INSTANCE;
    }
}

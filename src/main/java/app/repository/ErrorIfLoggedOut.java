/*
 * Turns an Optional into an RxJava Completable so that it can serve as the mapper of an Rx
 * operator, and keeps one shared, stateless instance.
 */
package app.repository;

import app.optional.Optional;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableError;

import kotlin.NoWhenBranchMatchedException;

// Completes when a user is present, fails when there is none
public final class ErrorIfLoggedOut<T, R> implements Function {
    public static final ErrorIfLoggedOut INSTANCE = new ErrorIfLoggedOut<>();

    @Override
    public Object apply(Object obj) {
        // A non-Optional argument fails this cast with ClassCastException.
        Optional<?> it = (Optional<?>) obj;
        if (it instanceof Optional.Some) {
            return CompletableEmpty.INSTANCE;
        }

        if (it instanceof Optional.None) {
            // The error is a bare Throwable with no message, so downstream code can tell this case
            // apart only by the failure itself.
            return new CompletableError(new Throwable());
        }

        // Reached for a null argument, since the cast passes null and both instanceof checks are
        // false.
        throw new NoWhenBranchMatchedException();
    }
}

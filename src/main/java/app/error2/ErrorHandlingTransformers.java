/*
 * The contract ErrorHandler fulfils for attaching error broadcasts to RxJava streams. It covers
 * Completable and Observable transformers that take a fallback for each exception, wrappers for
 * Single, and a call that clears the current error.
 */
package app.error2;

import app.charging.session.Result;

import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public interface ErrorHandlingTransformers {
    void clearError();

    CompletableTransformer transformCompletable(Function<Throwable, CompletableSource> fallback);

    <T> ObservableTransformer<T, T> transformObservable(Function<Throwable, ObservableSource<? extends T>> fallback);

    <T> SingleSource<T> handleErrors(Single<T> source);

    <T> SingleSource<Result<T>> retryOnError(Single<Result<T>> source);
}

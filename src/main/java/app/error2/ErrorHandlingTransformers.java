package app.error2;

import app.charging.session.Result;

import v1.c.b0;
import v1.c.x;

/**
 * Wraps streams so that success clears the shown error and failure broadcasts one.
 */
public interface ErrorHandlingTransformers {
    void clearError();

    v1.c.g_2 transformCompletable(v1.c.h0.k<Throwable, v1.c.f> fallback);

    <T> v1.c.u<T, T> transformObservable(v1.c.h0.k<Throwable, v1.c.t<? extends T>> fallback);

    <T> b0<T> handleErrors(x<T> source);

    <T> b0<Result<T>> retryOnError(x<Result<T>> source);
}

/*
 * Stateless RxJava Function that converts any Throwable into the backend error returned by
 * toBackendError. Callers can reuse the shared instance.
 */
package app.network.convert;

import app.ext.common.CommonExtensionsKt;
import io.reactivex.functions.Function;

import x1.m.b.i;

public final class ErrorMapper<T, R> implements Function {
    public static final ErrorMapper instance = new ErrorMapper();

    @Override
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        i.d(th, "it");
        return CommonExtensionsKt.toBackendError(th);
    }
}

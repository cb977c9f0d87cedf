/*
 * Stateless RxJava Function that replaces each Throwable with the backend error that
 * toBackendError builds for it. The shared instance is reused by callers.
 */
package app.network.convert;

import app.ext.common.CommonExtensionsKt;
import io.reactivex.functions.Function;

import x1.m.b.i;

public final class ThrowableMapper<T, R> implements Function {
    public static final ThrowableMapper instance = new ThrowableMapper();

    @Override
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        i.d(th, "it");
        return CommonExtensionsKt.toBackendError(th);
    }
}

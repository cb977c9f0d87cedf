/*
 * Stateless RxJava Function that hands each Throwable to toBackendError and returns its result.
 * The single shared instance serves every caller.
 */
package app.network.convert;

import app.ext.common.CommonExtensionsKt;
import io.reactivex.functions.Function;

import x1.m.b.i;

public final class ExceptionMapper<T, R> implements Function {
    public static final ExceptionMapper instance = new ExceptionMapper();

    @Override
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        i.d(th, "it");
        return CommonExtensionsKt.toBackendError(th);
    }
}

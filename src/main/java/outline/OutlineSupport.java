/*
 * A static helper that cannot be instantiated. createGuard is called once when the stream is
 * wrapped, and the consumer it returns runs on every subscription. The null check throws with the
 * expression text if the wrapped stream is null.
 */
package outline;

import app.guard.SubscriptionGuard;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

/**
 * The thread check that use cases put on the streams they hand out.
 */
public final class OutlineSupport {

    private OutlineSupport() {
    }

    /**
     * Runs the guard named by the tag on every subscription to the stream; the expression names the
     * stream in the null check.
     */
    public static <T> Observable<T> guardObservable(SubscriptionGuard checkThread, String tag, Observable<T> observable, String expression) {
        Observable<T> guarded = observable.doOnSubscribe(checkThread.createGuard(tag));
        Intrinsics.checkNotNullExpressionValue(guarded, expression);
        return guarded;
    }
}

/*
 * Static helper that passes a guard, a tag, an observable and an expression string straight to
 * OutlineSupport.guardObservable and returns the observable it gives back.
 */
package app.tools.outline.support;

import app.guard.SubscriptionGuard;

import io.reactivex.Observable;

import outline.OutlineSupport;

/**
 * The thread check that use cases put on the streams they hand out (see {@link OutlineSupport}).
 */
public final class Outlines {

    private Outlines() {
    }

    public static <T> Observable<T> threadChecked(SubscriptionGuard checkThread, String tag, Observable<T> observable, String expression) {
        return OutlineSupport.guardObservable(checkThread, tag, observable, expression);
    }
}

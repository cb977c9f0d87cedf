// Bridge: obfuscated name for io.reactivex.rxkotlin.SubscribersKt; hands on to it.
package v1.c.n0;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class a {
    private a() {
    }

    /** subscribeBy(completable, onError, onComplete) */
    public static Disposable a(Completable completable, Function1<? super Throwable, Unit> onError,
            Function0<Unit> onComplete) {
        return SubscribersKt.subscribeBy(completable, onError, onComplete);
    }

    /** subscribeBy(observable, onNext = onNext) */
    public static <T> Disposable b(Observable<T> observable, Function1<? super T, Unit> onNext) {
        return SubscribersBridgeKt.e(observable, onNext, null, null);
    }

    /** subscribeBy(single, onError, onSuccess) */
    public static <T> Disposable c(Single<T> single, Function1<? super T, Unit> onSuccess,
            Function1<? super Throwable, Unit> onError) {
        return SubscribersKt.subscribeBy(single, onError, onSuccess);
    }

    /** subscribeBy(completable, onError, onComplete), a set bit of mask (1 onError, 2 onComplete) = default */
    public static Disposable d(Completable completable, Function1<? super Throwable, Unit> onError,
            Function0<Unit> onComplete, int mask) {
        return SubscribersBridgeKt.subscribeByBridge(completable,
                (mask & 1) != 0 ? null : onError,
                (mask & 2) != 0 ? null : onComplete);
    }

    /** subscribeBy(observable, onError, onComplete, onNext), a set bit of mask (1 onNext, 2 onError, 4 onComplete) = default */
    public static <T> Disposable e(Observable<T> observable, Function1<? super T, Unit> onNext,
            Function1<? super Throwable, Unit> onError, Function0<Unit> onComplete, int mask) {
        // The mask bits follow the order onNext, onError, onComplete used here, not RxKotlin's
        // parameter order onError, onComplete, onNext.
        return SubscribersBridgeKt.e(observable,
                (mask & 1) != 0 ? null : onNext,
                (mask & 2) != 0 ? null : onError,
                (mask & 4) != 0 ? null : onComplete);
    }

    /** subscribeBy(single, onError, onSuccess), a set bit of mask (1 onSuccess, 2 onError) = default */
    public static <T> Disposable f(Single<T> single, Function1<? super T, Unit> onSuccess,
            Function1<? super Throwable, Unit> onError, int mask) {
        // The bits follow the order onSuccess, onError used here, while RxKotlin's
        // Single.subscribeBy declares onError first.
        return SubscribersBridgeKt.f(single,
                (mask & 1) != 0 ? null : onSuccess,
                (mask & 2) != 0 ? null : onError);
    }
}

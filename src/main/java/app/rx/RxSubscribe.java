/*
 * Mixin for subscribing to RxJava sources with Kotlin lambdas. Each default method forwards the
 * source, callbacks and scheduler to CommonExtensionsKt.subscribeBy and returns its Disposable.
 * Defaults holds shared lambdas for callers that have nothing to do on a signal. Implementers only
 * supply getMainThreadScheduler.
 */
package app.rx;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public interface RxSubscribe {
    public static final Defaults INSTANCE = Defaults.INSTANCE;

    /**
     * Holds one instance of each default lambda. The static block builds them when Defaults is
     * first used, which the interface field INSTANCE triggers.
     */
    public static final class Defaults {
        public static final Defaults INSTANCE;
        /**
         * Accepts any value and returns Unit.
         */
        public static final Function1<Object, Unit> ignoreValue;
        public static final Function0<Unit> noOpAction;
        /**
         * Wraps the error in OnErrorNotImplementedException and throws it, so an error with no
         * real handler is not silently ignored.
         */
        public static final Function1<Throwable, Unit> throwOnError;

        public static final class IgnoreValue extends Lambda<Unit> implements Function1<Object, Unit> {
            public static final IgnoreValue INSTANCE = new IgnoreValue();

            public IgnoreValue() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(Object value) {
                x1.m.b.i.d(value, "it");
                return Unit.INSTANCE;
            }
        }

        public static final class ThrowOnError extends Lambda<Unit> implements Function1<Throwable, Unit> {
            public static final ThrowOnError INSTANCE = new ThrowOnError();

            public ThrowOnError() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(Throwable error) {
                x1.m.b.i.d(error, "it");
                throw new OnErrorNotImplementedException(error);
            }
        }

        public static final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {
            public static final NoOpAction INSTANCE = new NoOpAction();

            public NoOpAction() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public Unit invoke() {
                return Unit.INSTANCE;
            }
        }

        static {
            Defaults defaults = new Defaults();
            INSTANCE = defaults;
            ignoreValue = IgnoreValue.INSTANCE;
            throwOnError = ThrowOnError.INSTANCE;
            noOpAction = NoOpAction.INSTANCE;
        }
    }

    Scheduler getMainThreadScheduler();

    /**
     * Each default runs on the scheduler argument. getMainThreadScheduler is declared above, but
     * none of the defaults call it.
     */
    default <T> Disposable subscribeObservable(Observable<T> source, Function1<? super T, Unit> onNext, Function1<? super Throwable, Unit> onError, Function0<Unit> onComplete, Scheduler scheduler) {
        return app.ext.common.CommonExtensionsKt.subscribeBy(source, onNext, onError, onComplete, scheduler);
    }

    /**
     * Takes a Flowable and forwards it together with the completion callback.
     */
    default <T> Disposable subscribeMaybe(Flowable<T> maybe, Function1<? super T, Unit> onSuccess, Function1<? super Throwable, Unit> onError, Function0<Unit> onComplete, Scheduler scheduler) {
        return app.ext.common.CommonExtensionsKt.subscribeBy(maybe, onSuccess, onError, onComplete, scheduler);
    }

    /**
     * Single has no completion signal, so only onSuccess and onError are passed.
     */
    default <T> Disposable subscribeSingle(Single<T> single, Function1<? super T, Unit> onSuccess, Function1<? super Throwable, Unit> onError, Scheduler scheduler) {
        return app.ext.common.CommonExtensionsKt.subscribeBy(single, onSuccess, onError, scheduler);
    }
}

/*
 * Completable observer that keeps its upstream disposable and a composite of extra disposables.
 * While StrictFlags.enabled is set, it logs each error with a trace of where the observer was
 * built. Disposing ends the upstream and the composite together.
 */
package app.retry.lifecycle;

import app.ext.common.CommonExtensionsKt;

import app.guard.MissingValueException;

import app.load.response.StrictFlags;

import io.reactivex.internal.util.EndConsumerHelper;

import com.brinobex.dev.ILogger;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.CompletableObserver;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.ListCompositeDisposable;

/**
 * Completable observer that, when strict flags are enabled, logs its errors together with the
 * place where it was created.
 */
@Deprecated
public class LoggingCompletableObserver implements CompletableObserver, Disposable {

    public final AtomicReference<Disposable> upstream = new AtomicReference<>();
    public final ListCompositeDisposable disposables = new ListCompositeDisposable();
    public final ILogger logger = CommonExtensionsKt.logger;
    /**
     * The stack trace is captured at field initialization, so it records the spot where this
     * observer was constructed.
     */
    public final Exception assemblyTrace = new MissingValueException();

    @Override
    public void onError(Throwable t) {
        // With the flag off, errors are dropped without any report.
        if (StrictFlags.enabled) {
            t.addSuppressed(assemblyTrace);
            logger.errorWithThrowable("ResourceCompletableObserverX", "onError", t);
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // If an upstream is already set, the new one is disposed rather than replacing it. This
        // also happens when dispose ran before onSubscribe.
        EndConsumerHelper.setOnce(upstream, d, LoggingCompletableObserver.class);
    }

    @Override
    public final void dispose() {
        // DisposableHelper.dispose returns true only for the call that actually disposes, so the
        // composite is disposed once even when dispose repeats.
        if (DisposableHelper.dispose(upstream)) {
            this.disposables.dispose();
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public final boolean isDisposed() {
        // Before onSubscribe the reference is null, so this reports false unless dispose has
        // already run.
        return DisposableHelper.isDisposed(upstream.get());
    }
}

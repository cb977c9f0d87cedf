/*
 * Turns failures in RxJava streams into in-app broadcasts sent through LocalBroadcastManager. An
 * error becomes ACTION_ERROR with an EXTRA_CAUSE of NO_INTERNET or DATA_SOURCE_NOT_AVAILABLE, and
 * ACTION_CLEAR_ERROR goes out when a stream delivers a value or completes. chooseFallback holds
 * the rule that the Single, Completable and Observable paths share. The nested transformers keep
 * the outer handler and send their broadcasts through it, so their only other state is the
 * caller's fallback function.
 */
package app.error2;

import android.app.Application;
import android.content.Intent;

import app.backend.errors.ApiException;
import app.backend.errors.NetworkException;
import app.charging.session.Result;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.Objects;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class ErrorHandler implements ErrorHandlingTransformers {
    public static final String ACTION_CLEAR_ERROR = "com.brinobex.businessapp.action.ACTION_CLEAR_ERROR";
    public static final String ACTION_ERROR = "com.brinobex.businessapp.action.ACTION_ERROR";
    public static final String DATA_SOURCE_NOT_AVAILABLE = "com.brinobex.businessapp.action.DATA_SOURCE_NOT_AVAILABLE";
    public static final String EXTRA_CAUSE = "com.brinobex.businessapp.action.EXTRA_CAUSE";
    public static final String NO_INTERNET = "com.brinobex.businessapp.action.NO_INTERNET";
    /**
     * Broadcasts stay in process, so only receivers registered with this same
     * LocalBroadcastManager see them.
     */
    public final LocalBroadcastManager intent;

    public ErrorHandler(Application application) {
        this.intent = LocalBroadcastManager.getInstance(application);
    }

    // Broadcasts the error matching a known exception type and picks the fallback to use.
    public static <T> T chooseFallback(ErrorHandler handler, Throwable exception, T specificFallback, T genericFallback) {
        // The checks run in this order. IOException or NetworkException comes first, then
        // ApiException. For example, a SocketTimeoutException is an IOException, so it broadcasts
        // NO_INTERNET and returns specificFallback. An IllegalStateException reaches
        // genericFallback with no broadcast.
        if (exception instanceof IOException || exception instanceof NetworkException) {
            handler.sendErrorBroadcast(NO_INTERNET);
            return specificFallback;
        }
        if (!(exception instanceof ApiException)) {
            return genericFallback;
        }
        handler.sendErrorBroadcast(DATA_SOURCE_NOT_AVAILABLE);
        return specificFallback;
    }

    /**
     * Receivers read the cause from EXTRA_CAUSE. Within this class it is always NO_INTERNET or
     * DATA_SOURCE_NOT_AVAILABLE.
     */
    public void sendErrorBroadcast(String cause) {
        Intent i = new Intent(ACTION_ERROR);
        i.putExtra(EXTRA_CAUSE, cause);
        this.intent.sendBroadcast(i);
    }

    @Override // app.error2.ErrorHandlingTransformers
    public <T> ObservableTransformer<T, T> transformObservable(Function<Throwable, ObservableSource<? extends T>> fallback) {
        return new ErrorFallbackObservableTransformer(this, fallback);
    }

    @Override // app.error2.ErrorHandlingTransformers
    public <T> SingleSource<Result<T>> retryOnError(Single<Result<T>> source) {
        // Values and errors pass through unchanged; the only effect is a broadcast on success. An
        // error from the source sends nothing.
        return source.doOnSuccess(new Consumer<Result<? extends T>>() {
            public void accept(Result<? extends T> result) {
                // A Result that is neither Some nor ConnectivityProblem sends no broadcast.
                if (result instanceof Result.Some) {
                    ErrorHandler.sendClearError(ErrorHandler.this);
                } else if (result instanceof Result.ConnectivityProblem) {
                    // The branch depends on the declaration order of the reason enum. Ordinal 0
                    // sends NO_INTERNET, ordinals 1 and 2 send DATA_SOURCE_NOT_AVAILABLE, and any
                    // later ordinal sends nothing. Reordering or inserting constants therefore
                    // changes which broadcast goes out.
                    int ordinal = ((Result.ConnectivityProblem) result).getReason().ordinal();
                    if (ordinal == 0) {
                        ErrorHandler.this.sendErrorBroadcast(ErrorHandler.NO_INTERNET);
                    } else if (ordinal == 1 || ordinal == 2) {
                        ErrorHandler.this.sendErrorBroadcast(ErrorHandler.DATA_SOURCE_NOT_AVAILABLE);
                    }
                }
            }
        });
    }

    @Override // app.error2.ErrorHandlingTransformers
    public CompletableTransformer transformCompletable(Function<Throwable, CompletableSource> fallback) {
        return new ErrorFallbackCompletableTransformer(this, fallback);
    }

    @Override // app.error2.ErrorHandlingTransformers
    public void clearError() {
        Intent i = new Intent(ACTION_CLEAR_ERROR);
        this.intent.sendBroadcast(i);
    }

    @Override // app.error2.ErrorHandlingTransformers
    public <T> SingleSource<T> handleErrors(Single<T> sp) {
        // A success clears any shown error. An error still ends the Single with the same
        // exception, because both fallbacks passed to chooseFallback are Single.error(ex); the
        // branches differ only in which broadcast, if any, is sent.
        return sp.doOnSuccess(new Consumer<T>() {
            public void accept(T t) {
                ErrorHandler.sendClearError(ErrorHandler.this);
            }
        }).onErrorResumeNext(new Function() {
            @Override // io.reactivex.functions.Function
            public Object apply(Object o) {
                Throwable ex = (Throwable) o;
                Objects.requireNonNull(ex, "exception is null");
                Single specificFallback = Single.error(ex);
                return (SingleSource) ErrorHandler.chooseFallback(ErrorHandler.this, ex, specificFallback, Single.error(ex));
            }
        });
    }

    /**
     * This static form is used by the anonymous and nested classes here, which pass in the handler
     * that owns the LocalBroadcastManager.
     */
    public static void sendClearError(ErrorHandler handler) {
        Intent i = new Intent(ACTION_CLEAR_ERROR);
        handler.intent.sendBroadcast(i);
    }

    /**
     * In the Completable form, completion clears the error and a failure goes through
     * chooseFallback, with the caller's fallback as the specific choice.
     */
    public static class ErrorFallbackCompletableTransformer implements CompletableTransformer {
        public final Function<Throwable, CompletableSource> fallback;
        public final ErrorHandler handler;

        public static class ClearErrorAction implements Action {
            public final ErrorFallbackCompletableTransformer transformer;

            public ClearErrorAction(ErrorFallbackCompletableTransformer errorFallbackCompletableTransformer) {
                this.transformer = errorFallbackCompletableTransformer;
            }

            @Override // io.reactivex.functions.Action
            public void run() {
                ErrorHandler.sendClearError(this.transformer.handler);
            }
        }

        public static class ErrorFallbackCompletableMapper implements Function<Throwable, CompletableSource> {
            public final ErrorFallbackCompletableTransformer transformer;

            public ErrorFallbackCompletableMapper(ErrorFallbackCompletableTransformer errorFallbackCompletableTransformer) {
                this.transformer = errorFallbackCompletableTransformer;
            }

            @Override // io.reactivex.functions.Function
            public CompletableSource apply(Throwable ex) throws Exception {
                ErrorHandler errorHandler = this.transformer.handler;
                // The caller's fallback is built before the exception is classified. It therefore
                // runs for every error, even when Completable.error(ex) is returned. If it throws,
                // the resume step fails before any broadcast.
                CompletableSource specificFallback = this.transformer.fallback.apply(ex);
                Objects.requireNonNull(ex, "error is null");
                return (CompletableSource) ErrorHandler.chooseFallback(errorHandler, ex, specificFallback, Completable.error(ex));
            }
        }

        public ErrorFallbackCompletableTransformer(ErrorHandler handler, Function<Throwable, CompletableSource> fallback) {
            this.handler = handler;
            this.fallback = fallback;
        }

        @Override // io.reactivex.CompletableTransformer
        public CompletableSource apply(Completable upstream) {
            // doOnComplete sits before onErrorResumeNext. So when a fallback Completable
            // completes, no ACTION_CLEAR_ERROR is sent.
            return upstream.doOnComplete(new ClearErrorAction(this)).onErrorResumeNext(new ErrorFallbackCompletableMapper(this));
        }
    }

    /**
     * The Observable form of the same rule, using raw types. The fallback's result is cast to
     * ObservableSource when the specific branch is taken.
     */
    public static class ErrorFallbackObservableTransformer implements ObservableTransformer {
        public final Function fallback;
        public final ErrorHandler handler;

        public static class ErrorFallbackMapper implements Function<Throwable, ObservableSource<?>> {
            public final ErrorFallbackObservableTransformer transformer;

            public ErrorFallbackMapper(ErrorFallbackObservableTransformer transformer) {
                this.transformer = transformer;
            }

            @Override // io.reactivex.functions.Function
            public ObservableSource<?> apply(Throwable exception) throws Exception {
                // As in the Completable mapper, the fallback is applied for every error before
                // classification. Its side effects happen even when Observable.error(exception) is
                // returned.
                Object specificFallback = this.transformer.fallback.apply(exception);
                Objects.requireNonNull(exception, "exception is null");
                return (ObservableSource<?>) ErrorHandler.chooseFallback(this.transformer.handler, exception, specificFallback, Observable.error(exception));
            }
        }

        public ErrorFallbackObservableTransformer(ErrorHandler handler, Function fallback) {
            this.handler = handler;
            this.fallback = fallback;
        }

        @Override // io.reactivex.ObservableTransformer
        public ObservableSource apply(Observable upstream) {
            Consumer clearErrorConsumer = new Consumer() {
                @Override // io.reactivex.functions.Consumer
                public void accept(Object t) {
                    ErrorHandler.sendClearError(ErrorFallbackObservableTransformer.this.handler);
                }
            };
            // ACTION_CLEAR_ERROR goes out on every item, not only the first. Items from a fallback
            // Observable skip it, because doOnNext sits before onErrorResumeNext.
            return upstream.doOnNext(clearErrorConsumer).onErrorResumeNext(new ErrorFallbackMapper(this));
        }
    }
}

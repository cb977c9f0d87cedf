package app.error2;

import android.app.Application;
import android.content.Intent;

import app.backend.errors.ApiException;
import app.backend.errors.ValidationException;
import app.charging.session.Result;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.Objects;

import v1.c.b0;
import v1.c.x;
import v1.c.i0.e.e.w;

/**
 * Sends error and clear-error intents through a local broadcast manager, one per application.
 */
public class ErrorHandler implements ErrorHandlingTransformers {
    public static final String ACTION_CLEAR_ERROR = "com.brinobex.businessapp.action.ACTION_CLEAR_ERROR";
    public static final String ACTION_ERROR = "com.brinobex.businessapp.action.ACTION_ERROR";
    public static final String DATA_SOURCE_NOT_AVAILABLE = "com.brinobex.businessapp.action.DATA_SOURCE_NOT_AVAILABLE";
    public static final String EXTRA_CAUSE = "com.brinobex.businessapp.action.EXTRA_CAUSE";
    public static final String NO_INTERNET = "com.brinobex.businessapp.action.NO_INTERNET";
    public final q1.s.a.a intent;

    public ErrorHandler(Application application) {
        this.intent = q1.s.a.a.a(application);
    }

    // Broadcasts the error matching a known exception type and picks the fallback to use.
    public static <T> T chooseFallback(ErrorHandler handler, Throwable exception, T specificFallback, T genericFallback) {
        if (exception instanceof ValidationException) {
            handler.sendErrorBroadcast(NO_INTERNET);
            return specificFallback;
        }
        if (!(exception instanceof ApiException)) {
            return genericFallback;
        }
        handler.sendErrorBroadcast(DATA_SOURCE_NOT_AVAILABLE);
        return specificFallback;
    }

    public void sendErrorBroadcast(String cause) {
        Intent i = new Intent(ACTION_ERROR);
        i.putExtra(EXTRA_CAUSE, cause);
        this.intent.c(i);
    }

    @Override // app.error2.ErrorHandlingTransformers
    public <T> v1.c.u<T, T> transformObservable(v1.c.h0.k<Throwable, v1.c.t<? extends T>> fallback) {
        return new ErrorFallbackObservableTransformer(this, fallback);
    }

    @Override // app.error2.ErrorHandlingTransformers
    public <T> b0<Result<T>> retryOnError(x<Result<T>> source) {
        // Only the Some and ConnectivityProblem results change the error state; others pass
        // through untouched.
        return source.l(new v1.c.h0.e<Result<? extends T>>() {
            public void accept(Result<? extends T> result) {
                if (result instanceof Result.Some) {
                    ErrorHandler.sendClearError(ErrorHandler.this);
                } else if (result instanceof Result.ConnectivityProblem) {
                    int ordinal = ((Result.ConnectivityProblem) result).reason.ordinal();
                    // These ordinals follow the order of the reason enum's constants, so
                    // reordering it changes the broadcast sent.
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
    public v1.c.g_2 transformCompletable(v1.c.h0.k<Throwable, v1.c.f> fallback) {
        return new ErrorFallbackCompletableTransformer(this, fallback);
    }

    @Override // app.error2.ErrorHandlingTransformers
    public void clearError() {
        Intent i = new Intent(ACTION_CLEAR_ERROR);
        this.intent.c(i);
    }

    @Override // app.error2.ErrorHandlingTransformers
    public <T> b0<T> handleErrors(x<T> sp) {
        // Each success clears the error before any failure is mapped to a fallback.
        return sp.l(new v1.c.h0.e<T>() {
            public void accept(T t) {
                ErrorHandler.sendClearError(ErrorHandler.this);
            }
        }).w(new v1.c.h0.k() {
            @Override // v1.c.h0.k
            public Object apply(Object o) {
                Throwable ex = (Throwable) o;
                Objects.requireNonNull(ex, "exception is null");
                // Both fallbacks re-emit the same exception, so only the broadcast differs between
                // them.
                v1.c.i0.b.a.p specificError = new v1.c.i0.b.a.p<>(ex);
                v1.c.i0.e.f.k specificFallback = new v1.c.i0.e.f.k<>(specificError);
                v1.c.i0.b.a.p genericError = new v1.c.i0.b.a.p<>(ex);
                return (b0) ErrorHandler.chooseFallback(ErrorHandler.this, ex, specificFallback, new v1.c.i0.e.f.k<>(genericError));
            }
        });
    }

    public static void sendClearError(ErrorHandler handler) {
        Intent i = new Intent(ACTION_CLEAR_ERROR);
        handler.intent.c(i);
    }

    public static class ErrorFallbackCompletableTransformer implements v1.c.g_2 {
        public final v1.c.h0.k<Throwable, v1.c.f> fallback;
        public final ErrorHandler handler;

        public static class ClearErrorAction implements v1.c.h0.a {
            public final ErrorFallbackCompletableTransformer transformer;

            public ClearErrorAction(ErrorFallbackCompletableTransformer errorFallbackCompletableTransformer) {
                this.transformer = errorFallbackCompletableTransformer;
            }

            @Override // v1.c.h0.a
            public void run() {
                ErrorHandler.sendClearError(this.transformer.handler);
            }
        }

        public static class ErrorFallbackCompletableMapper implements v1.c.h0.k<Throwable, v1.c.f> {
            public final ErrorFallbackCompletableTransformer transformer;

            public ErrorFallbackCompletableMapper(ErrorFallbackCompletableTransformer errorFallbackCompletableTransformer) {
                this.transformer = errorFallbackCompletableTransformer;
            }

            @Override // v1.c.h0.k
            public v1.c.f apply(Throwable ex) throws IOException {
                ErrorHandler errorHandler = this.transformer.handler;
                // The caller's fallback is built for every error, even when the generic one ends
                // up returned.
                v1.c.f specificFallback = this.transformer.fallback.apply(ex);
                Objects.requireNonNull(ex, "error is null");
                return (v1.c.f) ErrorHandler.chooseFallback(errorHandler, ex, specificFallback, new v1.c.i0.e.a.f(ex));
            }
        }

        public ErrorFallbackCompletableTransformer(ErrorHandler handler, v1.c.h0.k<Throwable, v1.c.f> fallback) {
            this.handler = handler;
            this.fallback = fallback;
        }

        @Override // v1.c.g_2
        public v1.c.f a(v1.c.b upstream) {
            // Clears the error on completion, then maps any failure through chooseFallback.
            return new v1.c.i0.e.a.p(upstream.j(new ClearErrorAction(this)), new ErrorFallbackCompletableMapper(this));
        }
    }

    public static class ErrorFallbackObservableTransformer implements v1.c.u {
        public final v1.c.h0.k fallback;
        public final ErrorHandler handler;

        public static class ErrorFallbackMapper implements v1.c.h0.k<Throwable, v1.c.t<?>> {
            public final ErrorFallbackObservableTransformer transformer;

            public ErrorFallbackMapper(ErrorFallbackObservableTransformer transformer) {
                this.transformer = transformer;
            }

            @Override // v1.c.h0.k
            public v1.c.t<?> apply(Throwable exception) throws IOException {
                // The caller's fallback is always applied first, whichever type the error has.
                Object specificFallback = this.transformer.fallback.apply(exception);
                Objects.requireNonNull(exception, "exception is null");
                v1.c.i0.b.a.p error = new v1.c.i0.b.a.p<>(exception);
                return (v1.c.t<?>) ErrorHandler.chooseFallback(this.transformer.handler, exception, specificFallback, new w<>(error));
            }
        }

        public ErrorFallbackObservableTransformer(ErrorHandler handler, v1.c.h0.k fallback) {
            this.handler = handler;
            this.fallback = fallback;
        }

        @Override // v1.c.u
        public v1.c.t a(Observable upstream) {
            v1.c.h0.e clearErrorConsumer = new v1.c.h0.e() {
                @Override // v1.c.h0.e
                public void accept(Object t) {
                    ErrorHandler.sendClearError(ErrorFallbackObservableTransformer.this.handler);
                }
            };
            v1.c.h0.e<Object> emptyConsumer = v1.c.i0.b.a.d;
            v1.c.h0.a emptyAction = v1.c.i0.b.a.c;
            // Each emitted item clears the error; errors are replaced by the chosen fallback
            // stream.
            return upstream.v(clearErrorConsumer, emptyConsumer, emptyAction, emptyAction).U(new ErrorFallbackMapper(this));
        }
    }
}

/*
 * Turns one attempt number into its retry signal. This is a timer of delayFor(attempt) on the
 * handler's unit and scheduler, or an empty stream when the attempt is one past maxRetries.
 */
package app.retry.backoff;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableEmpty;

import x1.m.b.i;

public final class RetryFlatMapper<T, R> implements Function<Integer, Observable<?>> {

  public final RetryBackoff retryHandler;

  public RetryFlatMapper(RetryBackoff retryHandler) {
    this.retryHandler = retryHandler;
  }

  @Override
  public Observable<?> apply(Integer attemptNumber) {
    Observable retry;

    i.d(attemptNumber, "attemptNumber");

    // With unlimited retries maxRetries is Integer.MAX_VALUE, so maxRetries + 1 wraps to
    // Integer.MIN_VALUE, no attempt matches, and every error gets a timer.
    if (attemptNumber == retryHandler.maxRetries + 1) {
      retry = ObservableEmpty.INSTANCE;
      i.c(retry, "Observable.empty()");
    } else {
      retry = Observable.timer(
          retryHandler.delayFor(attemptNumber),
          retryHandler.timeUnit,
          retryHandler.timerScheduler
      );

      i.c(retry, "Observable.timer(getNewI\u2026), units, timerScheduler)");
    }

    retry = retry.map(new RetryCountMapper(attemptNumber));

    return retry;
  }
}

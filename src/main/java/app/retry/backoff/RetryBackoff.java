/*
 * Drives retries from a stream of errors. Each error is paired with the next attempt number, which
 * RetryCountSelector keeps. RetryFlatMapper turns the number into a timer whose length the
 * subclass's delayFor supplies, and RetryCountMapper makes that timer emit the attempt number.
 * When attempt maxRetries + 1 arrives, no timer is scheduled.
 */
package app.retry.backoff;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import io.reactivex.internal.operators.observable.ObservableRange;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import x1.m.b.i;

/**
 * Handler for retryWhen: retries up to [maxRetries] times, waiting [delayFor] the attempt number
 * before each retry.
 */
public abstract class RetryBackoff implements Function<Observable<Throwable>, Observable<?>> {

  public final TimeUnit timeUnit;
  public final Scheduler timerScheduler;
  public final int maxRetries;

  public RetryBackoff(int maxRetries, TimeUnit units, Scheduler timerScheduler) {
    i.d(units, "units");
    i.d(timerScheduler, "timerScheduler");

    this.timeUnit = units;
    this.timerScheduler = timerScheduler;
    // Zero or negative means unlimited retries, stored as Integer.MAX_VALUE.
    this.maxRetries = maxRetries <= 0 ? java.lang.Integer.MAX_VALUE : maxRetries;
  }

  public abstract long delayFor(int attemptNumber);

  @Override
  public Observable<?> apply(Observable<Throwable> observable) {
    i.d(observable, "observable");

    // Attempt numbers 1..count; unlimited retries must not overflow the count
    int count = maxRetries == java.lang.Integer.MAX_VALUE ? maxRetries : maxRetries + 1;
    if (count < 0) {
      throw new IllegalArgumentException("count >= 0 required but it was " + count);
    }
    // The attempts stream emits 1 to count. With maxRetries 3, count is 4: errors one to three get
    // timers, and the fourth error gets attempt 4, which becomes an empty stream.
    Observable attempts;
    if (count == 0) {
      attempts = ObservableEmpty.INSTANCE;
    } else if (count == 1) {
      attempts = Observable.just(1);
    } else {
      if ((long) 1 + (count - 1) > 2147483647L) {
        throw new IllegalArgumentException("Integer overflow");
      }
      attempts = new ObservableRange(1, count);
    }

    // zip pairs each error with exactly one attempt number, in order, so once count errors have
    // arrived the numbers are used up.
    Observable retryData =
        Observable.zip(observable, attempts, RetryCountSelector.INSTANCE);
    // flatMap runs every inner stream at once, with no limit on concurrency.
    Observable<?> retry = retryData.flatMap(new RetryFlatMapper(this), false,
        java.lang.Integer.MAX_VALUE);

    i.c(retry, "observable\n" +
        "            .\u2026.toLong() }\n" +
        "            }");

    return retry;
  }
}

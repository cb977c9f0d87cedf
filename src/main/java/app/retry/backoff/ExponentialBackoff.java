/*
 * Retry backoff whose delay grows with the square of the attempt number. The squared term is
 * scaled by a jitter factor, and a base delay is added on the first attempt only.
 */
package app.retry.backoff;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import x1.m.b.i;

public final class ExponentialBackoff extends RetryBackoff {

  public final long baseDelay;
  public final long multiplier;
  public final Jitter jitter;

  public ExponentialBackoff(int maxRetries, long baseDelay, long multiplier,
      TimeUnit units, Jitter jitter, Scheduler timerScheduler) {
    super(maxRetries, units, timerScheduler);

    i.d(units, "units");
    i.d(jitter, "jitter");
    i.d(timerScheduler, "timerScheduler");

    this.baseDelay = baseDelay;
    this.multiplier = multiplier;
    this.jitter = jitter;
  }

  @Override
  public long delayFor(int attemptNumber) {
    // With baseDelay 100, multiplier 50 and jitter 1.0, attempt 1 gives 50 + 100 = 150 and attempt
    // 3 gives 50 * 9 = 450. The jitter never scales the base.
    double base = (attemptNumber == 1) ? baseDelay : 0, exponential = multiplier *
        Math.pow((double) attemptNumber, 2.0);
    long value = (long) (jitter.get() * exponential + base);

    return value < 0 ? java.lang.Long.MAX_VALUE : value;
  }
}

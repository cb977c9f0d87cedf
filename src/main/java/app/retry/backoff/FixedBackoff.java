/*
 * Retry backoff that waits the same delay before every retry, whatever the attempt number.
 */
package app.retry.backoff;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import x1.m.b.i;

public final class FixedBackoff extends RetryBackoff {

  public final long delayMillis;

  public FixedBackoff(int maxRetries, long delayMillis, TimeUnit units, Scheduler timerScheduler) {
    super(maxRetries, units, timerScheduler);
    i.d(units, "units");
    i.d(timerScheduler, "timerScheduler");

    this.delayMillis = delayMillis;
  }

  @Override
  public long delayFor(int attemptNumber) {
    // The delay is read in the time unit given to the constructor. A negative value becomes
    // Long.MAX_VALUE.
    return delayMillis < 0 ? java.lang.Long.MAX_VALUE : delayMillis;
  }
}

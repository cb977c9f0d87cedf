/*
 * Replaces the timer's tick with the attempt number, as a Long, so each retry signal says which
 * attempt it is.
 */
package app.retry.backoff;

import io.reactivex.functions.Function;
import x1.m.b.i;

public final class RetryCountMapper<T, R> implements Function<Long, java.lang.Long> {

  public final Integer retryCount;

  public RetryCountMapper(Integer retryCount) {
    this.retryCount = retryCount;
  }

  @Override
  public java.lang.Long apply(Long it) {
    i.d(it, "it");
    return Long.valueOf((long) retryCount.intValue());
  }
}

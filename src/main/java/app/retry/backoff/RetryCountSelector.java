package app.retry.backoff;

import v1.c.h0.c;
import x1.m.b.i;

/**
 * Zip combiner: drops the error and keeps the attempt number, so each failure is paired with one
 * number.
 */
public final class RetryCountSelector<T1, T2, R> implements c<Throwable, Integer, Integer> {

  public static final RetryCountSelector INSTANCE = new RetryCountSelector();

  @Override
  public Integer apply(Throwable throwable, Integer retryCount) {
    i.d(throwable, "<anonymous parameter 0>");
    i.d(retryCount, "retryCount");

    return retryCount;
  }
}

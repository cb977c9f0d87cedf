/*
 * zip combiner that drops the error and keeps the attempt number paired with it. The shared
 * INSTANCE holds no state.
 */
package app.retry.backoff;

import io.reactivex.functions.BiFunction;
import x1.m.b.i;

public final class RetryCountSelector<T1, T2, R> implements BiFunction<Throwable, Integer, Integer> {

  public static final RetryCountSelector INSTANCE = new RetryCountSelector();

  @Override
  public Integer apply(Throwable throwable, Integer retryCount) {
    i.d(throwable, "<anonymous parameter 0>");
    i.d(retryCount, "retryCount");

    return retryCount;
  }
}

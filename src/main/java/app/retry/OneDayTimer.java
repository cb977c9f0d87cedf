/*
 * Ignores its input and returns an Observable that emits one 0L after a day on the computation
 * scheduler. The shared INSTANCE holds no state.
 */
package app.retry;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class OneDayTimer<T, R> implements Function<Object, Observable<Long>> {

  public static final OneDayTimer INSTANCE = new OneDayTimer();

  @Override
  public Observable<Long> apply(Object it) {
    return Observable.timer(1L, TimeUnit.DAYS, Schedulers.computation());
  }
}

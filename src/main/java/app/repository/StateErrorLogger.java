/*
 * Rx error consumer that logs the throwable under the tag of the SchedulesRepositoryImpl reached
 * through its owner, but only when that repository's debugEnabled is set. It never rethrows the
 * error.
 */
package app.repository;

import io.reactivex.functions.Consumer;

public final class StateErrorLogger<T> implements Consumer {
  @Override
  public void accept(Object t) {
    Throwable it = (Throwable) t;
    SchedulesRepositoryImpl repository = owner.this$0;

    if (repository.debugEnabled) {
      repository.logger.errorWithThrowable(repository.logTag, "readLatestState getCharacteristicString doOnError", it);
    }
  }

  public StateErrorLogger(ReadLatestStateCall $outer) {

    owner = $outer;
  }

  public final ReadLatestStateCall owner;
}

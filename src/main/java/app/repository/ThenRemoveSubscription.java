/*
 * A Function from Throwable to CompletableSource, the shape Completable.onErrorResumeNext takes.
 * It logs the failure only when the repository's logging is on, then answers with a Completable
 * that removes the stored subscription for uid.
 */
package app.repository;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

/**
 * When ending the subscription fails, the stored subscription id is forgotten all the same, so the
 * charge point no longer shows as followed.
 */
public final class ThenRemoveSubscription<T> implements Function<Throwable, CompletableSource> {
  public final ChargePointStatusRepositoryImpl repository;
  public final long uid;

  public ThenRemoveSubscription(ChargePointStatusRepositoryImpl repository, long uid) {
    this.repository = repository;
    this.uid = uid;
  }

  @Override
  public CompletableSource apply(Throwable error) {
    if (repository.loggingEnabled) {
      repository.logger.verbose(repository.logTag, "unsubscribe " + uid + " failed: " + error);
    }
    // The original error is not passed on: the result completes or fails only by the removal,
    // which fromCallable defers until subscription.
    return Completable.fromCallable(new RemoveSubscriptionCallable<>(repository, uid));
  }
}

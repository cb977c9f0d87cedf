/*
 * Callable that deletes the saved push subscription id for one uid from the repository's
 * preferences and returns Unit. The key uses the same prefix plus uid as
 * ChargePointStatusRepositoryImpl, and apply updates memory at once while writing to disk in the
 * background.
 */
package app.repository;

import java.util.concurrent.Callable;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class RemoveSubscriptionCallable<V> implements Callable<Object> {
  @NotNull
  @Override
  public final Object call() {
    repository.preferences.edit()
      .remove("com.brinobex.businessapp.current_push_subscription_" + uid)
      .apply();
    return Unit.INSTANCE;
  }

  public RemoveSubscriptionCallable(ChargePointStatusRepositoryImpl chargePointStatusRepositoryImpl,
                                    long uid) {
    this.repository = chargePointStatusRepositoryImpl;
    this.uid = uid;
  }

  public final ChargePointStatusRepositoryImpl repository;
  public final long uid;
}

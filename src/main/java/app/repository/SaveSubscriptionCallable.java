/*
 * Writes one preference entry when called and returns Unit, since a Callable must produce a value.
 */
package app.repository;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Stores the push subscription id of a charge point under the key that unsubscribe reads and
 * RemoveSubscriptionCallable removes.
 */
public final class SaveSubscriptionCallable implements Callable<Object> {
  public final ChargePointStatusRepositoryImpl repository;
  public final long uid;
  public final String subscriptionId;

  public SaveSubscriptionCallable(ChargePointStatusRepositoryImpl repository, long uid, String subscriptionId) {
    this.repository = repository;
    this.uid = uid;
    this.subscriptionId = subscriptionId;
  }

  @Override
  public Object call() {
    // The key ends in the uid, so uid 42 gives a key ending in _42 and each charge point has its
    // own entry; apply() writes to disk in the background.
    repository.preferences.edit()
      .putString("com.brinobex.businessapp.current_push_subscription_" + uid, subscriptionId)
      .apply();
    return Unit.INSTANCE;
  }
}

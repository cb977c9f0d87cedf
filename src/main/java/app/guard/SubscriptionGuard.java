package app.guard;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Provides a guarding operator for subscriptions.
 */
public interface SubscriptionGuard {
  /**
   * Returns a callback given each new subscription's Disposable; the id names the subscription in
   * any report.
   */
  Consumer<Disposable> createGuard(String id);
}

package app.guard;

import io.reactivex.disposables.Disposable;

import v1.c.h0.e;

/**
 * Provides a guarding operator for subscriptions.
 */
public interface SubscriptionGuard {
  /**
   * Returns a callback given each new subscription's Disposable; the id names the subscription in
   * any report.
   */
  e<Disposable> createGuard(String id);
}

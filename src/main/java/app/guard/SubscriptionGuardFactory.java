/*
 * Builds a new MainThreadSubscriptionGuard on each get(), using whatever logger
 * errorReporterProvider returns at that call.
 */
package app.guard;

import app.load.response.Logger;

public final class SubscriptionGuardFactory implements w1.a.a<SubscriptionGuard> {

  public final w1.a.a<Logger> errorReporterProvider;

  public SubscriptionGuardFactory(w1.a.a<Logger> errorReporterProvider) {
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public SubscriptionGuard get() {
    return new MainThreadSubscriptionGuard(errorReporterProvider.get());
  }
}

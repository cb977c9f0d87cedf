/*
 * Builds an AskFeedbackSchedulerImpl from a TimerStore, a SubscriptionGuard and a ProviderSource,
 * each taken from its provider field when get is called.
 */
package app.session;

import app.charging.events.ProviderSource;
import app.guard.SubscriptionGuard;
import app.subscription.countries.TimerStore;

public final class AskFeedbackSchedulerFactory implements w1.a.a {
  public final w1.a.a<TimerStore> userActivityProvider;
  public final w1.a.a<SubscriptionGuard> checkThreadProvider;
  public final w1.a.a<ProviderSource> remoteConfigProvider;

  public AskFeedbackSchedulerFactory(w1.a.a<TimerStore> userActivityProvider, w1.a.a<SubscriptionGuard> checkThreadProvider, w1.a.a<ProviderSource> remoteConfigProvider) {
    this.userActivityProvider = userActivityProvider;
    this.checkThreadProvider = checkThreadProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public Object get() {
    // Each call asks all three providers again and returns a new scheduler object.
    return new AskFeedbackSchedulerImpl(userActivityProvider.get(), checkThreadProvider.get(), remoteConfigProvider.get());
  }
}

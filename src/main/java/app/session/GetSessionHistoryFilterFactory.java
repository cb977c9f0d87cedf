/*
 * Creates a GetSessionHistoryFilterImpl from a LanleViaSource, a PreferenceRepository and a
 * SubscriptionGuard, each fetched from its provider field.
 */
package app.session;

import app.chargecard.LanleViaSource;
import app.guard.SubscriptionGuard;
import app.subscription.countries.PreferenceRepository;

public final class GetSessionHistoryFilterFactory implements w1.a.a {
  public final w1.a.a<LanleViaSource> lanleViaProvider;
  public final w1.a.a<PreferenceRepository> repositoryProvider;
  public final w1.a.a<SubscriptionGuard> checkThreadProvider;

  public GetSessionHistoryFilterFactory(w1.a.a<LanleViaSource> lanleViaProvider, w1.a.a<PreferenceRepository> repositoryProvider, w1.a.a<SubscriptionGuard> checkThreadProvider) {
    this.lanleViaProvider = lanleViaProvider;
    this.repositoryProvider = repositoryProvider;
    this.checkThreadProvider = checkThreadProvider;
  }

  @Override
  public Object get() {
    // A new instance is built on every call.
    return new GetSessionHistoryFilterImpl(lanleViaProvider.get(), repositoryProvider.get(), checkThreadProvider.get());
  }
}

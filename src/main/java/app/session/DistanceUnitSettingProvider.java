/*
 * Builds a DistanceUnitSettingImpl on request from two providers.
 */
package app.session;

import app.subscription.countries.PreferenceRepository;
import app.guard.SubscriptionGuard;

public final class DistanceUnitSettingProvider implements w1.a.a {
    public final w1.a.a<PreferenceRepository> repositoryProvider;
    public final w1.a.a<SubscriptionGuard> checkThreadProvider;

    public DistanceUnitSettingProvider(w1.a.a<PreferenceRepository> repositoryProvider, w1.a.a<SubscriptionGuard> checkThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.checkThreadProvider = checkThreadProvider;
    }

    /**
     * Each call asks both providers for their current values and returns a new
     * DistanceUnitSettingImpl. Nothing is cached here, so repeated calls yield distinct instances.
     */
    @Override
    public Object get() {
        return new DistanceUnitSettingImpl(this.repositoryProvider.get(), this.checkThreadProvider.get());
    }
}

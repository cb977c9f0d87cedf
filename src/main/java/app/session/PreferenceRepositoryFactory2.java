/*
 * Builds a new GetEstimatedPriceRangeImpl on each get() and takes the preference repository and
 * the thread guard from their providers at call time. The result is the price range stream, not a
 * repository.
 */
package app.session;

import app.subscription.countries.PreferenceRepository;
import app.guard.SubscriptionGuard;

public final class PreferenceRepositoryFactory2 implements w1.a.a {
    public final w1.a.a<PreferenceRepository> preferenceRepositoryProvider;
    public final w1.a.a<SubscriptionGuard> checkThreadProvider;

    public PreferenceRepositoryFactory2(
            w1.a.a<PreferenceRepository> preferenceRepositoryProvider,
            w1.a.a<SubscriptionGuard> checkThreadProvider
    ) {
        this.preferenceRepositoryProvider = preferenceRepositoryProvider;
        this.checkThreadProvider = checkThreadProvider;
    }

    @Override
    public Object get() {
        return new GetEstimatedPriceRangeImpl(
                preferenceRepositoryProvider.get(),
                checkThreadProvider.get()
        );
    }
}

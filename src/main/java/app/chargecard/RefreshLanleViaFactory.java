/*
 * Supplies RefreshLanleViaImpl instances for dependency injection from providers of the
 * charge-card repository and the subscription guard.
 */
package app.chargecard;

import app.subscription.countries.ChargeCardRepository;
import app.guard.SubscriptionGuard;

import javax.inject.Provider;

public final class RefreshLanleViaFactory implements Provider {
    public final Provider<ChargeCardRepository> chargeCardRepositoryProvider;
    public final Provider<SubscriptionGuard> checkThreadProvider;

    public RefreshLanleViaFactory(Provider<ChargeCardRepository> chargeCardRepositoryProvider, Provider<SubscriptionGuard> checkThreadProvider) {
        this.chargeCardRepositoryProvider = chargeCardRepositoryProvider;
        this.checkThreadProvider = checkThreadProvider;
    }

    @Override
    public Object get() {
        // Each get builds a new instance and queries both providers again.
        return new RefreshLanleViaImpl((ChargeCardRepository) this.chargeCardRepositoryProvider.get(), (SubscriptionGuard) this.checkThreadProvider.get());
    }
}

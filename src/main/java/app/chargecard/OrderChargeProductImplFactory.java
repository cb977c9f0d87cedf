/*
 * Injection provider that builds a new OrderChargeProductImpl on each get(), pulling the
 * repository and guard from their providers at that moment; the constructor rejects a null from
 * either.
 */
package app.chargecard;

import app.subscription.countries.ChargeCardRepository;
import app.guard.SubscriptionGuard;

import javax.inject.Provider;

public final class OrderChargeProductImplFactory implements Provider {
    public final Provider<ChargeCardRepository> chargeCardRepositoryProvider;
    public final Provider<SubscriptionGuard> checkThreadProvider;

    public OrderChargeProductImplFactory(Provider<ChargeCardRepository> chargeCardRepositoryProvider, Provider<SubscriptionGuard> checkThreadProvider) {
        this.chargeCardRepositoryProvider = chargeCardRepositoryProvider;
        this.checkThreadProvider = checkThreadProvider;
    }

    @Override
    public Object get() {
        return new OrderChargeProductImpl(this.chargeCardRepositoryProvider.get(), this.checkThreadProvider.get());
    }
}

/*
 * Injection provider that builds a new OrderChargeCardStatusImpl on each get() from the repository
 * its provider returns at that time.
 */
package app.chargecard;

import app.subscription.countries.OrderChargeCardRepository;

import javax.inject.Provider;

public final class OrderChargeCardStatusFactory implements Provider {
    public final Provider<OrderChargeCardRepository> repositoryProvider;

    public OrderChargeCardStatusFactory(Provider<OrderChargeCardRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new OrderChargeCardStatusImpl(this.repositoryProvider.get());
    }
}

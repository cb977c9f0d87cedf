/*
 * Supplies AddChargeCardImpl instances for dependency injection, taking the repository, guard and
 * cards-change source from their own providers.
 */
package app.chargecard;

import app.subscription.countries.ChargeCardRepository;
import app.account.CardsChangeSource;
import app.guard.SubscriptionGuard;

import javax.inject.Provider;

public final class AddChargeCardImplFactory implements Provider {
    public final Provider<ChargeCardRepository> chargeCardRepositoryProvider;
    public final Provider<SubscriptionGuard> checkThreadProvider;
    public final Provider<CardsChangeSource> userPropertiesProvider;

    public AddChargeCardImplFactory(Provider<ChargeCardRepository> chargeCardRepositoryProvider, Provider<SubscriptionGuard> checkThreadProvider, Provider<CardsChangeSource> userPropertiesProvider) {
        this.chargeCardRepositoryProvider = chargeCardRepositoryProvider;
        this.checkThreadProvider = checkThreadProvider;
        this.userPropertiesProvider = userPropertiesProvider;
    }

    @Override
    public Object get() {
        // Each get builds a new AddChargeCardImpl and asks every provider again, so whether
        // dependencies are shared depends on how those providers are scoped.
        return new AddChargeCardImpl((ChargeCardRepository) this.chargeCardRepositoryProvider.get(), (SubscriptionGuard) this.checkThreadProvider.get(), (CardsChangeSource) this.userPropertiesProvider.get());
    }
}

/*
 * Injection provider that builds a new BlockChargeTokenImpl on every get(), pulling the
 * repository, login flag and guard from their own providers at that moment. The constructor takes
 * them in the order repository, flag, guard, which differs from the field order, and its null
 * checks throw if any provider returns null.
 */
package app.chargecard;

import app.account.FlagSource;
import app.subscription.countries.ChargeCardRepository;
import app.guard.SubscriptionGuard;

import javax.inject.Provider;

public final class BlockChargeTokenImplFactory implements Provider {
    public final Provider<ChargeCardRepository> chargeCardRepositoryProvider;
    public final Provider<SubscriptionGuard> checkThreadProvider;
    public final Provider<FlagSource> isLoggedInProvider;

    public BlockChargeTokenImplFactory(Provider<ChargeCardRepository> chargeCardRepositoryProvider, Provider<FlagSource> isLoggedInProvider, Provider<SubscriptionGuard> checkThreadProvider) {
        this.chargeCardRepositoryProvider = chargeCardRepositoryProvider;
        this.isLoggedInProvider = isLoggedInProvider;
        this.checkThreadProvider = checkThreadProvider;
    }

    @Override
    public Object get() {
        return new BlockChargeTokenImpl(this.chargeCardRepositoryProvider.get(), this.isLoggedInProvider.get(), this.checkThreadProvider.get());
    }
}

/*
 * Each get() reads the repository, login flag and guard from their providers, in that order, and
 * hands them to a fresh GetLanleViaImpl; as a raw Provider it returns Object, so the caller has to
 * cast.
 */
package app.chargecard;

import app.account.FlagSource;
import app.subscription.countries.ChargeCardRepository;
import app.guard.SubscriptionGuard;

import javax.inject.Provider;

/**
 * Provider that builds a GetLanleViaImpl from the repository, login flag and thread guard; it
 * does not build a lookup.
 */
public final class ChargeCardLookupFactory implements Provider {
    public final Provider<SubscriptionGuard> checkThreadProvider;
    public final Provider<FlagSource> isLoggedInProvider;
    public final Provider<ChargeCardRepository> repositoryProvider;

    public ChargeCardLookupFactory(Provider<ChargeCardRepository> repositoryProvider, Provider<FlagSource> isLoggedInProvider, Provider<SubscriptionGuard> checkThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.isLoggedInProvider = isLoggedInProvider;
        this.checkThreadProvider = checkThreadProvider;
    }

    @Override
    public Object get() {
        return new GetLanleViaImpl(this.repositoryProvider.get(), this.isLoggedInProvider.get(), this.checkThreadProvider.get());
    }
}

/*
 * Injection provider that builds a new PrintedNumberChargeCardLookup on each get(); the
 * constructor takes the repository first and the LanleViaSource second, and rejects a null from
 * either provider.
 */
package app.chargecard;

import app.subscription.countries.ChargeCardRepository;

import javax.inject.Provider;

public final class PrintedNumberChargeCardLookupFactory implements Provider {
    public final Provider<LanleViaSource> lanleViaProvider;
    public final Provider<ChargeCardRepository> repositoryProvider;

    public PrintedNumberChargeCardLookupFactory(Provider<ChargeCardRepository> repositoryProvider, Provider<LanleViaSource> lanleViaProvider) {
        this.repositoryProvider = repositoryProvider;
        this.lanleViaProvider = lanleViaProvider;
    }

    @Override
    public Object get() {
        return new PrintedNumberChargeCardLookup(this.repositoryProvider.get(), this.lanleViaProvider.get());
    }
}

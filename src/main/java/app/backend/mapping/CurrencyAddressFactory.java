/*
 * Provider that builds a new CurrencyAddress on every get, taking a currency mapper and an address
 * formatter from its two providers.
 */
package app.backend.mapping;

import javax.inject.Provider;

public final class CurrencyAddressFactory implements Provider {
    public final Provider<CurrencyMapper> currencyMapperProvider;
    public final Provider<CountryNameFormatter> addressMapperProvider;

    public CurrencyAddressFactory(Provider<CurrencyMapper> currencyMapperProvider, Provider<CountryNameFormatter> addressMapperProvider) {
        this.currencyMapperProvider = currencyMapperProvider;
        this.addressMapperProvider = addressMapperProvider;
    }

    @Override
    public final Object get() {
        // Both provider values must be non-null, or the CurrencyAddress constructor throws.
        return new CurrencyAddress(currencyMapperProvider.get(), addressMapperProvider.get());
    }
}

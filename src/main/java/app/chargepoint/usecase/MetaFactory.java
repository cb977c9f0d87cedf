/*
 * Supplies ChargePointMetaUseCase objects: each get() takes a configuration repository from
 * repositoryProvider and wraps it in a new use case.
 */
package app.chargepoint.usecase;

import app.items.query.ChargePointConfigurationRepository;

import javax.inject.Provider;

/**
 * Provider for {@link ChargePointMetaUseCase}
 */
public final class MetaFactory implements Provider<ChargePointMetaUseCase> {
    public final Provider<ChargePointConfigurationRepository> repositoryProvider;

    public MetaFactory(Provider<ChargePointConfigurationRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ChargePointMetaUseCase get() {
        return new ChargePointMetaUseCase(this.repositoryProvider.get());
    }
}

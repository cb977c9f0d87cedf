/*
 * Supplies ChargePointInfoUseCase objects, building a new one on every get() around whatever
 * configuration repository repositoryProvider returns at that moment.
 */
package app.chargepoint.usecase;

import app.items.query.ChargePointConfigurationRepository;

import javax.inject.Provider;

/**
 * Provider for {@link ChargePointInfoUseCase}
 */
public final class ChargePointInfoFactory implements Provider<ChargePointInfoUseCase> {
    public final Provider<ChargePointConfigurationRepository> repositoryProvider;

    public ChargePointInfoFactory(Provider<ChargePointConfigurationRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ChargePointInfoUseCase get() {
        // Nothing is cached here, so two get() calls always yield two distinct use cases, even if
        // they share one repository.
        return new ChargePointInfoUseCase(this.repositoryProvider.get());
    }
}

package app.chargepoint.usecase;

import app.items.query.ChargePointConfigurationRepository;

import javax.inject.Provider;

/**
 * Builds a fresh ChargeTokensUseCase on every get(), pulling one instance from each
 * provider; whether those instances are shared depends on how the providers are scoped.
 */
public final class ChargePointFactory implements Provider<ChargeTokensUseCase> {
    public final Provider<ChargePointConfigurationRepository> repositoryProvider;
    public final Provider<ConfigurationRepositoryBase> baseRepositoryProvider;

    public ChargePointFactory(Provider<ChargePointConfigurationRepository> repositoryProvider, Provider<ConfigurationRepositoryBase> baseRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.baseRepositoryProvider = baseRepositoryProvider;
    }

    @Override
    public ChargeTokensUseCase get() {
        // Argument order must match the use case constructor: the configuration repository first,
        // then the base repository.
        return new ChargeTokensUseCase(this.repositoryProvider.get(), this.baseRepositoryProvider.get());
    }
}

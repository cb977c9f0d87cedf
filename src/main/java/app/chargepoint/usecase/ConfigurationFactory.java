/*
 * Supplies ConfigurationUseCase objects: each get() takes a configuration repository from
 * repositoryProvider and builds a new use case around it, with nothing kept between calls.
 */
package app.chargepoint.usecase;

import app.items.query.ChargePointConfigurationRepository;

import javax.inject.Provider;

/**
 * Provider for {@link ConfigurationUseCase}
 */
public final class ConfigurationFactory implements Provider<ConfigurationUseCase> {
    public final Provider<ChargePointConfigurationRepository> repositoryProvider;

    public ConfigurationFactory(Provider<ChargePointConfigurationRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ConfigurationUseCase get() {
        return new ConfigurationUseCase(this.repositoryProvider.get());
    }
}

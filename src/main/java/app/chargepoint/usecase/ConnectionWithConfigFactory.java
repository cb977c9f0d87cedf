/*
 * Builds ConnectionWithConfigUseCase objects from two providers, one for the connection repository
 * and one for the configuration repository; each get() pulls a fresh value from both and passes
 * them into a new use case.
 */
package app.chargepoint.usecase;

import app.items.query.ChargePointConfigurationRepository;

import javax.inject.Provider;

/**
 * Provider for {@link ConnectionWithConfigUseCase}
 */
public final class ConnectionWithConfigFactory implements Provider<ConnectionWithConfigUseCase> {
    public final Provider<ConnectionRepository> connectionRepositoryProvider;
    public final Provider<ChargePointConfigurationRepository> repositoryProvider;

    public ConnectionWithConfigFactory(Provider<ConnectionRepository> connectionRepositoryProvider, Provider<ChargePointConfigurationRepository> repositoryProvider) {
        this.connectionRepositoryProvider = connectionRepositoryProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ConnectionWithConfigUseCase get() {
        // The argument order has to match the constructor, connection repository first and
        // configuration repository second, because the use case reads connection events from the
        // first and fetches firmware from the second.
        return new ConnectionWithConfigUseCase(this.connectionRepositoryProvider.get(), this.repositoryProvider.get());
    }
}

/*
 * Supplies ChargePointLoaderUseCase objects: each get() pulls one ChargePointRepository from
 * repositoryProvider and passes it to a new use case, so use cases are never reused.
 */
package app.chargepoint.usecase;

import app.items.query.ChargePointRepository;

import javax.inject.Provider;

/**
 * Provider for {@link ChargePointLoaderUseCase}
 */
public final class ChargePointLoaderFactory implements Provider<ChargePointLoaderUseCase> {
    public final Provider<ChargePointRepository> repositoryProvider;

    public ChargePointLoaderFactory(Provider<ChargePointRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ChargePointLoaderUseCase get() {
        return new ChargePointLoaderUseCase(this.repositoryProvider.get());
    }
}

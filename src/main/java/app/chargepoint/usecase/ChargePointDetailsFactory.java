/*
 * Supplies ChargePointDetailsUseCase objects: each get() asks repositoryProvider for a repository
 * and wraps it in a brand-new use case, so this factory keeps no instance of its own between
 * calls.
 */
package app.chargepoint.usecase;

import app.items.query.ChargePointRepository;

import javax.inject.Provider;

/**
 * Provider for {@link ChargePointDetailsUseCase}
 */
public final class ChargePointDetailsFactory implements Provider<ChargePointDetailsUseCase> {
    public final Provider<ChargePointRepository> repositoryProvider;

    public ChargePointDetailsFactory(Provider<ChargePointRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ChargePointDetailsUseCase get() {
        return new ChargePointDetailsUseCase(this.repositoryProvider.get());
    }
}

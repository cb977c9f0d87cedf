/*
 * Supplies ChargePointUpdateUseCase objects, creating a new one for every get() from the update
 * repository that repositoryProvider returns at that call.
 */
package app.chargepoint.usecase;

import app.items.query.ChargePointUpdateRepository;

import javax.inject.Provider;

/**
 * Provider for {@link ChargePointUpdateUseCase}
 */
public final class ChargePointUpdateFactory implements Provider<ChargePointUpdateUseCase> {
    public final Provider<ChargePointUpdateRepository> repositoryProvider;

    public ChargePointUpdateFactory(Provider<ChargePointUpdateRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ChargePointUpdateUseCase get() {
        return new ChargePointUpdateUseCase(this.repositoryProvider.get());
    }
}

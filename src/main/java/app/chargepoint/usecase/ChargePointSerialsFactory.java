/*
 * Supplies ChargePointSerialsUseCase objects, building one on each get() from the
 * ChargePointSerialsRepository that repositoryProvider returns then; the factory itself holds no
 * use case between calls.
 */
package app.chargepoint.usecase;

import app.items.query.ChargePointSerialsRepository;

import javax.inject.Provider;

/**
 * Provider for {@link ChargePointSerialsUseCase}
 */
public final class ChargePointSerialsFactory implements Provider<ChargePointSerialsUseCase> {
    public final Provider<ChargePointSerialsRepository> repositoryProvider;

    public ChargePointSerialsFactory(Provider<ChargePointSerialsRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ChargePointSerialsUseCase get() {
        return new ChargePointSerialsUseCase(this.repositoryProvider.get());
    }
}

/*
 * Supplies ChargePointStateUseCase objects: each get() takes an ItemQuery from repositoryProvider
 * and hands it to a newly built use case.
 */
package app.chargepoint.usecase;

import app.items.query.ItemQuery;

import javax.inject.Provider;

/**
 * Provider for {@link ChargePointStateUseCase}
 */
public final class ChargePointStateFactory implements Provider<ChargePointStateUseCase> {
    public final Provider<ItemQuery> repositoryProvider;

    public ChargePointStateFactory(Provider<ItemQuery> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ChargePointStateUseCase get() {
        return new ChargePointStateUseCase(this.repositoryProvider.get());
    }
}

/*
 * Acts as an untyped javax.inject Provider of RfIdRepository and leaves resolving both of its
 * dependencies until get is called.
 */
package app.repository;

import app.charging.dao.ChargePointTokenDaoBase;
import app.charging.repository.ChargingPreferencesRepository;

import javax.inject.Provider;

/**
 * Creates a new RfIdRepository on every get from the two injected providers.
 */
public final class DependencyFactory2 implements Provider {
    public final Provider<ChargingPreferencesRepository> storeProvider;
    public final Provider<ChargePointTokenDaoBase> daoProvider;

    public DependencyFactory2(Provider<ChargingPreferencesRepository> store, Provider<ChargePointTokenDaoBase> dao) {
        this.storeProvider = store;
        this.daoProvider = dao;
    }

    @Override
    public Object get() {
        // Each call pulls values from both providers again, so whether repositories share a store
        // or dao depends on how those providers scope them.
        return new RfIdRepository(this.storeProvider.get(), this.daoProvider.get());
    }
}

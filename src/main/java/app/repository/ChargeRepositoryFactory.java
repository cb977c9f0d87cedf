/*
 * Wires a Gson instance and a token DAO, each taken from its own provider at call time, into a
 * session history repository; whether those dependencies are shared depends only on the providers.
 */
package app.repository;

import app.charging.dao.ChargePointTokenDaoBase;

/**
 * Provider that builds a new HcSessionHistoryRepositoryImpl on each get call.
 */
public final class ChargeRepositoryFactory implements w1.a.a<HcSessionHistoryRepositoryImpl> {
    public final w1.a.a<com.google.gson.Gson> gsonProvider;
    public final w1.a.a<ChargePointTokenDaoBase> sessionStoreProvider;

    public ChargeRepositoryFactory(w1.a.a<com.google.gson.Gson> gson, w1.a.a<ChargePointTokenDaoBase> sessionStore) {
        this.gsonProvider = gson;
        this.sessionStoreProvider = sessionStore;
    }

    @Override
    public HcSessionHistoryRepositoryImpl get() {
        return new HcSessionHistoryRepositoryImpl(this.gsonProvider.get(), this.sessionStoreProvider.get());
    }
}

package app.repository;

import app.charging.dao.ChargePointTokenDaoBase;

/**
 * Provider that builds a new SessionHistoryRepository2 on each get call.
 */
public final class ChargeRepositoryFactory implements w1.a.a<SessionHistoryRepository2> {
    public final w1.a.a<g.i.f.k> gsonProvider;
    public final w1.a.a<ChargePointTokenDaoBase> sessionStoreProvider;

    public ChargeRepositoryFactory(w1.a.a<g.i.f.k> gson, w1.a.a<ChargePointTokenDaoBase> sessionStore) {
        this.gsonProvider = gson;
        this.sessionStoreProvider = sessionStore;
    }

    @Override
    public SessionHistoryRepository2 get() {
        // Both dependencies are fetched from their providers at construction time, not when the
        // factory is created.
        return new SessionHistoryRepository2(this.gsonProvider.get(), this.sessionStoreProvider.get());
    }
}

/*
 * Supplies a new ChargeCardRepository on each get() call, passing the ChargeApi, the ChargeCardDao
 * and the ChargeCardMapper from their providers in that constructor order. Nothing is cached, so
 * repeated calls build separate repositories.
 */
package app.repository;

import app.backend.api2.ChargeApi;
import app.backend.mapping.ChargeCardMapper;
import app.charging.dao.ChargeCardDao;

import javax.inject.Provider;

public final class VersionFactory implements Provider<ChargeCardRepository> {
    public final Provider<ChargeApi> versionApiProvider;
    public final Provider<ChargeCardDao> tokenDaoProvider;
    public final Provider<ChargeCardMapper> cacheProvider;

    @Override
    public final ChargeCardRepository get() {
        return new ChargeCardRepository(versionApiProvider.get(), tokenDaoProvider.get(), cacheProvider.get());
    }

    public VersionFactory(Provider<ChargeApi> versionApiProvider, Provider<ChargeCardDao> tokenDaoProvider, Provider<ChargeCardMapper> cacheProvider) {
        this.versionApiProvider = versionApiProvider;
        this.tokenDaoProvider = tokenDaoProvider;
        this.cacheProvider = cacheProvider;
    }
}

/*
 * Creates a new CachedSessionRepository on every get() call, pulling the backend and cache
 * strategy from their providers at that moment.
 */
package app.session.data;

import app.backend.api2.SessionRepository;
import app.core.data.cache.CacheStrategy;

import javax.inject.Provider;

public final class CachedSessionRepositoryProvider
implements Provider<CachedSessionRepository> {

    public final Provider<SessionRepository> backendProvider;

    public final Provider<CacheStrategy> cacheStrategyProvider;

    public CachedSessionRepositoryProvider(Provider<SessionRepository> backendProvider, Provider<CacheStrategy> cacheStrategyProvider) {
        this.backendProvider = backendProvider;
        this.cacheStrategyProvider = cacheStrategyProvider;
    }

    @Override
    public CachedSessionRepository get() {
        // Whether instances are shared depends on how the injected providers scope their values.
        return new CachedSessionRepository(this.backendProvider.get(), this.cacheStrategyProvider.get());
    }
}

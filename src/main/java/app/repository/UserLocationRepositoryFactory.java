/*
 * Builds a new UserLocationRepository on every get() call, taking each of its four dependencies
 * from the matching w1.a.a field. Nothing is kept here between calls, so any sharing of
 * dependencies is decided by those holders.
 */
package app.repository;

import app.backend.api2.DirectionsApi;
import app.core.data.cache.CacheStrategy;
import app.mapping.RouteMapper;

public final class UserLocationRepositoryFactory implements w1.a.a {
    public final w1.a.a<pl.charmas.android.reactivelocation2.ReactiveLocationProvider> locationProviderProvider;
    public final w1.a.a<DirectionsApi> routeBackendStoreProvider;
    public final w1.a.a<RouteMapper> routeFromBackendProvider;
    public final w1.a.a<CacheStrategy> cacheStrategyProvider;

    @Override
    public Object get() {
        // The holders are read in constructor order, so if one get() throws, the holders after it
        // are not read and no repository is built.
        return new UserLocationRepository(this.locationProviderProvider.get(), this.routeBackendStoreProvider.get(), this.routeFromBackendProvider.get(), this.cacheStrategyProvider.get());
    }

    public UserLocationRepositoryFactory(w1.a.a<pl.charmas.android.reactivelocation2.ReactiveLocationProvider> locationProviderProvider, w1.a.a<DirectionsApi> routeBackendStoreProvider, w1.a.a<RouteMapper> routeFromBackendProvider, w1.a.a<CacheStrategy> cacheStrategyProvider) {
        super();
        this.locationProviderProvider = locationProviderProvider;
        this.routeBackendStoreProvider = routeBackendStoreProvider;
        this.routeFromBackendProvider = routeFromBackendProvider;
        this.cacheStrategyProvider = cacheStrategyProvider;
    }
}

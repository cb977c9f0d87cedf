/*
 * Supplies a new PlaceSearchRepository on each get(), combining the places API, the place search
 * store and the two coordinate mapping functions from its four providers. The providers are read
 * again on every call, and the arguments follow the constructor's order: API, store,
 * CoordinatesToLatLng, then LatLngToCoordinatesFunction.
 */
package app.repository;

import app.backend.api2.PlacesApi;
import app.charging.repository.PlaceSearchStore;
import app.backend.mapping.CoordinatesToLatLng;
import app.backend.mapping.LatLngToCoordinatesFunction;

import javax.inject.Provider;

public final class ServiceFactory2 implements Provider {
    public final Provider<PlacesApi> configProvider;
    public final Provider<PlaceSearchStore> storeProvider;
    public final Provider<CoordinatesToLatLng> sessionProvider;
    public final Provider<LatLngToCoordinatesFunction> handlerProvider;

    public ServiceFactory2(Provider<PlacesApi> provider, Provider<PlaceSearchStore> provider2, Provider<CoordinatesToLatLng> provider3, Provider<LatLngToCoordinatesFunction> provider4) {
        this.configProvider = provider;
        this.storeProvider = provider2;
        this.sessionProvider = provider3;
        this.handlerProvider = provider4;
    }

    @Override
    public Object get() {
        return new PlaceSearchRepository(this.configProvider.get(), this.storeProvider.get(), this.sessionProvider.get(), this.handlerProvider.get());
    }
}

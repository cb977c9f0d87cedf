/*
 * Provider that builds a new RouteBackendStoreImpl on each get. It asks the wrapped provider for a
 * DirectionsApi at that moment, not when the provider is constructed.
 */
package app.backend.store;

import com.brinobex.data.backend.store.impl.RouteBackendStoreImpl;

import app.backend.api.DirectionsApi;

public final class RouteBackendStoreProvider implements w1.a.a<RouteBackendStoreImpl> {
    public final w1.a.a<DirectionsApi> storeProvider;
    
    public RouteBackendStoreProvider(w1.a.a<DirectionsApi> gmapsApi) {
        this.storeProvider = gmapsApi;
    }
    
    @Override
    public RouteBackendStoreImpl get() {
        return new RouteBackendStoreImpl(storeProvider.get());
    }
}

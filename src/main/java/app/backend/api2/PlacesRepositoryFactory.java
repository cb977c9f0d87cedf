/*
 * Provider for PlacesRepository that pulls a PlacesClient from its own provider on each get() call
 * and wraps it in a new repository, so no instance is cached here.
 */
package app.backend.api2;

import com.google.android.libraries.places.api.net.PlacesClient;

import javax.inject.Provider;

public final class PlacesRepositoryFactory implements Provider {

    public final Provider<PlacesClient> placesClientProvider;

    @Override
    public Object get() {
        PlacesClient clientProvider = placesClientProvider.get();

        return new PlacesRepository(clientProvider);
    }

    public PlacesRepositoryFactory(Provider<PlacesClient> placesClientProvider) {
        this.placesClientProvider = placesClientProvider;
    }
}

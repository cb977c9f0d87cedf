/*
 * Builds a LocationRepository from four injected providers each time get() is called, reading each
 * provider once and caching nothing. The location endpoint provider is stored as endpointProvider
 * and the BackendApi provider as availabilityProvider, then both are passed on in the repository's
 * constructor order.
 */
package app.backend.store;

import app.backend.api.BackendApi;
import app.backend.api.LocationApi;
import app.error2.ErrorHandlingTransformers;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;

import javax.inject.Provider;

public final class LocationRepositoryFactory implements Provider {
    /**
     * Supplies the BackendApi that becomes the repository's apiFacadeEndpoint.
     */
    public final Provider<BackendApi> availabilityProvider;
    /**
     * Supplies the location endpoint that becomes the repository's availability2Endpoint.
     */
    public final Provider<LocationApi> endpointProvider;
    public final Provider<Optional<SchedulerProvider>> schedulersProvider;
    public final Provider<ErrorHandlingTransformers> transformerProvider;

    public LocationRepositoryFactory(Provider<LocationApi> locationApiProvider, Provider<BackendApi> backendProvider,
            Provider<ErrorHandlingTransformers> transformerProvider, Provider<Optional<SchedulerProvider>> schedulersProvider) {
        this.endpointProvider = locationApiProvider;
        this.availabilityProvider = backendProvider;
        this.transformerProvider = transformerProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public Object get() {
        LocationApi locationApi = endpointProvider.get();
        BackendApi backendApi = availabilityProvider.get();
        ErrorHandlingTransformers errorHandlingTransformers = transformerProvider.get();
        Optional<SchedulerProvider> optional = schedulersProvider.get();
        LocationApi locationApi2 = locationApi;
        BackendApi backendApi2 = backendApi;
        ErrorHandlingTransformers errorHandlingTransformers2 = errorHandlingTransformers;
        // The argument order must match LocationRepository's constructor: location endpoint,
        // BackendApi, transformers, schedulers. Swapping the first two would not compile, because
        // their types differ.
        return new LocationRepository(locationApi2, backendApi2, errorHandlingTransformers2, optional);
    }
}

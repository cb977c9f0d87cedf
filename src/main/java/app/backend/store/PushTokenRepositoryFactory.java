/*
 * Builds a new PushTokenRepository on every get() from the BackendApi and optional-scheduler
 * providers, reading each provider once per call and caching nothing.
 */
package app.backend.store;

import app.backend.api.BackendApi;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;

import javax.inject.Provider;

public final class PushTokenRepositoryFactory implements Provider {
    public final Provider<BackendApi> endpointProvider;
    public final Provider<Optional<SchedulerProvider>> schedulersProvider;

    public PushTokenRepositoryFactory(Provider<BackendApi> endpointProvider, Provider<Optional<SchedulerProvider>> schedulersProvider) {
        this.endpointProvider = endpointProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override 
    public Object get() {
    	BackendApi backendApi = endpointProvider.get();
    	Optional<SchedulerProvider> optional = schedulersProvider.get();
    	// Returned as Object to satisfy the raw Provider interface.
    	return new PushTokenRepository(backendApi, optional);
	}
}

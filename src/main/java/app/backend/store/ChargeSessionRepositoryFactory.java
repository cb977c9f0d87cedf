/*
 * Builds a ChargeSessionRepository from three injected providers. Each get() reads every provider
 * once and returns a new repository, so nothing is cached at this level.
 */
package app.backend.store;

import app.backend.api.BackendApi;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class ChargeSessionRepositoryFactory implements Provider {
    public final Provider<BackendApi> endpointProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<Optional<SchedulerProvider>> schedulersProvider;

    public ChargeSessionRepositoryFactory(Provider<BackendApi> endpointProvider, Provider<Gson> gsonProvider,
            Provider<Optional<SchedulerProvider>> schedulersProvider) {
        this.endpointProvider = endpointProvider;
        this.gsonProvider = gsonProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Declared to return Object because it implements the raw Provider type; the value is always a
     * new ChargeSessionRepository.
     */
    @Override
    public Object get() {
        BackendApi backendApi = endpointProvider.get();
        Gson gson = gsonProvider.get();
        Optional<SchedulerProvider> optional = schedulersProvider.get();
        return new ChargeSessionRepository(backendApi, gson, optional);
    }
}

/*
 * Supplies a new BackendClient on every get(), built from the current BackendApi and optional
 * SchedulerProvider values, so each call yields a distinct client.
 */
package app.repository;

import app.backend.api.BackendApi;
import app.scheduler.SchedulerProvider;
import app.optional.Optional;

import javax.inject.Provider;

public final class ClientProvider implements Provider {
    public final Provider<BackendApi> cacheProvider;
    public final Provider<Optional<SchedulerProvider>> clientProvider;

    public ClientProvider(Provider<BackendApi> provider, Provider<Optional<SchedulerProvider>> provider2) {
        this.cacheProvider = provider;
        this.clientProvider = provider2;
    }

    @Override
    public Object get() {
        return new BackendClient(this.cacheProvider.get(), this.clientProvider.get());
    }
}

/*
 * Builds a SessionRepository from injected providers; each get call asks both providers again and
 * returns a new repository.
 */
package app.session.data;

import app.charging.repository.StatusMessageSource;

import javax.inject.Provider;

public final class SessionRepositoryFactory implements Provider {
    public final Provider<app.backend.api2.SessionRepository> backendProvider;
    public final Provider<StatusMessageSource> pushStoreProvider;

    public SessionRepositoryFactory(Provider<app.backend.api2.SessionRepository> backendProvider, Provider<StatusMessageSource> pushStoreProvider) {
        this.backendProvider = backendProvider;
        this.pushStoreProvider = pushStoreProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Both dependencies are fetched before construction; a null from either provider makes the
        // constructor throw.
        app.backend.api2.SessionRepository sessionRepository = this.backendProvider.get();
        StatusMessageSource statusMessageSource = this.pushStoreProvider.get();
        return new SessionRepository(sessionRepository, statusMessageSource);
    }
}

/*
 * Builds a CurrentSessionManager from an injected session store; each get call makes a new manager
 * with its own relay.
 */
package app.session.data;

import app.charging.repository.SessionRepository;

import javax.inject.Provider;

public final class CurrentSessionManagerFactory implements Provider {
    public final Provider<SessionRepository> localStoreProvider;

    public CurrentSessionManagerFactory(Provider<SessionRepository> localStoreProvider) {
        this.localStoreProvider = localStoreProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        SessionRepository sessionRepository = this.localStoreProvider.get();
        return new CurrentSessionManager(sessionRepository);
    }
}

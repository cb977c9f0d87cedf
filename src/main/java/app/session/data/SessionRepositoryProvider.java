/*
 * Creates a new SessionRepository2 on every get() call. Each instance keeps its own lazily seeded
 * status relay.
 */
package app.session.data;

import app.charging.repository.SessionStatusStore;

import javax.inject.Provider;

public final class SessionRepositoryProvider
implements Provider<SessionRepository2> {

    public final Provider<SessionStatusStore> provider;

    public SessionRepositoryProvider(Provider<SessionStatusStore> provider) {
        this.provider = provider;
    }

    @Override
    public SessionRepository2 get() {
        return new SessionRepository2(this.provider.get());
    }
}

/*
 * Supplies StopSession instances from three providers.
 */
package app.session;

import app.backend.api2.SessionRepository;
import app.subscription.countries.ChatRepository;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;

public final class StopSessionProvider implements w1.a.a {
    public final w1.a.a<ChatRepository> statusRepositoryProvider;
    public final w1.a.a<SessionRepository> sessionRepositoryProvider;
    public final w1.a.a<Optional<SchedulerProvider>> schedulersProvider;

    public StopSessionProvider(w1.a.a<ChatRepository> statusRepositoryProvider, w1.a.a<SessionRepository> sessionRepositoryProvider, w1.a.a<Optional<SchedulerProvider>> schedulersProvider) {
        this.statusRepositoryProvider = statusRepositoryProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Each call reads the status repository, session repository and optional scheduler provider at
     * that moment and builds a new StopSession. The Optional is passed through as the provider
     * returns it, so an absent scheduler reaches getSessionReport as is.
     */
    @Override
    public Object get() {
        return new StopSession(this.statusRepositoryProvider.get(), this.sessionRepositoryProvider.get(), this.schedulersProvider.get());
    }
}

/*
 * Creates a new GetSettledSession on each get call. The session history repository and the
 * SubscriptionGuard are read from their sources at that moment rather than cached, so each
 * instance receives whatever those sources return then.
 */
package app.session;

import app.guard.SubscriptionGuard;
import app.repository.SessionHistoryRepository;

public final class ProviderFactory implements w1.a.a {

    public final w1.a.a<SessionHistoryRepository> sessionHistoryRepositoryProvider;

    public final w1.a.a<SubscriptionGuard> checkThreadProvider;

    public ProviderFactory(w1.a.a<SessionHistoryRepository> sessionHistoryRepositoryProvider, w1.a.a<SubscriptionGuard> checkThreadProvider) {
        this.sessionHistoryRepositoryProvider = sessionHistoryRepositoryProvider;
        this.checkThreadProvider = checkThreadProvider;
    }

    @Override // w1.a.a
    public Object get() {
        return new GetSettledSession(this.sessionHistoryRepositoryProvider.get(), this.checkThreadProvider.get());
    }
}

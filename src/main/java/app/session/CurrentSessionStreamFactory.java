/*
 * Creates a new CurrentSessionStream on each get() call from the repository read out of the single
 * held provider; nothing is cached between calls.
 */
package app.session;

import app.domain.subscription.CurrentSessionRepository;
import w1.a.a;

public final class CurrentSessionStreamFactory implements a {
    public final a<CurrentSessionRepository> currentSessionRepositoryProvider;

    public CurrentSessionStreamFactory(a<CurrentSessionRepository> currentSessionRepositoryProvider) {
        this.currentSessionRepositoryProvider = currentSessionRepositoryProvider;
    }

    @Override
    public Object get() {
        return new CurrentSessionStream(this.currentSessionRepositoryProvider.get());
    }
}

/*
 * Builds a new UsedEvseStream on each get() call, resolving the session result stream provider
 * only then rather than at construction.
 */
package app.session;

import io.reactivex.Observable;
import javax.inject.Provider;

/**
 * Creates instance of {@link UsedEvseStream}.
 */
public final class UsedEvseStreamFactory implements Provider {
    public final Provider<Observable<SessionResult>> sessionStream;

    public UsedEvseStreamFactory(Provider<Observable<SessionResult>> sessionStream) {
        this.sessionStream = sessionStream;
    }

    @Override
    public Object get() {
        return new UsedEvseStream(sessionStream.get());
    }
}

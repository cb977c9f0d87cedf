/*
 * A Provider that builds a SessionIdCompletable from three other Providers: the session id stream,
 * the pushed session id stream and the pull consumer. Each get asks all three providers again and
 * uses whatever they hand out at that moment.
 */
package app.session;

import app.time.duration.SessionId;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import javax.inject.Provider;

/**
 * Creates instance of {@link SessionIdCompletable}.
 */
public final class SessionIdCompletableFactory implements Provider {
    /**
     * As a raw Provider, get returns Object, so callers cast the result.
     */
    public final Provider<Observable<SessionId>> sessionIdStream;
    public final Provider<Observable<SessionId>> pushedSessionIdStream;
    public final Provider<Consumer<SessionId>> pull;

    public SessionIdCompletableFactory(Provider<Observable<SessionId>> sessionIdStream,
            Provider<Observable<SessionId>> pushedSessionIdStream, Provider<Consumer<SessionId>> pull) {
        this.sessionIdStream = sessionIdStream;
        this.pushedSessionIdStream = pushedSessionIdStream;
        this.pull = pull;
    }

    @Override
    public Object get() {
        // A new SessionIdCompletable per get(); each subscription of its Completable starts its
        // own switch chain.
        return new SessionIdCompletable(sessionIdStream.get(), pushedSessionIdStream.get(), pull.get());
    }
}

package app.session;

import app.time.duration.SessionId;
import io.reactivex.functions.Predicate;

/**
 * Predicate that holds only when a SessionLocation's session id matches the given session id.
 */
public final class MatchesSessionId<T> implements Predicate {
    public final SessionId sessionId;

    @Override
    public boolean test(Object o) {
        SessionLocation it = (SessionLocation) o;
        x1.m.b.i.d(it, "it");
        return x1.m.b.i.a(it.sessionId, sessionId);
    }

    public MatchesSessionId(SessionId sessionId) {
        this.sessionId = sessionId;
    }
}

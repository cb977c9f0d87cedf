/*
 * Predicate over SessionId values that compares each candidate with the SessionId given at
 * construction, the same check SessionIdFilter applies to entity ids.
 */
package app.session;

import app.time.duration.SessionId;
import io.reactivex.functions.Predicate;

public final class SessionIdMatcher<T> implements Predicate {
    public final SessionId sessionId;

    public SessionIdMatcher(SessionId sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public boolean test(Object obj) {
        SessionId candidate = (SessionId) obj;
        x1.m.b.i.d(candidate, "it");
        return x1.m.b.i.a(candidate, this.sessionId);
    }
}

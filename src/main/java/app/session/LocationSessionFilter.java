/*
 * A raw Predicate over SessionLocation items that lets through only those of the session id given
 * at creation.
 */
package app.session;

import app.time.duration.SessionId;
import io.reactivex.functions.Predicate;
import java.util.Objects;

/**
 * Ignores session locations of other sessions.
 */
public final class LocationSessionFilter<T> implements Predicate {
    public final SessionId sessionId;

    @Override
    public boolean test(Object o) {
        // An item that is not a SessionLocation throws ClassCastException instead of being
        // filtered out.
        SessionLocation sessionLocation = (SessionLocation) o;
        // Keeps only locations whose session id equals the given one; two null ids match.
        return Objects.equals(sessionLocation.sessionId, sessionId);
    }

    public LocationSessionFilter(SessionId sessionId) {
        this.sessionId = sessionId;
    }
}

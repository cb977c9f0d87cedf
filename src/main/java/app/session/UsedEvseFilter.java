/*
 * Predicate that keeps only UsedEvse items whose session id equals the one given at construction.
 * Because the check uses Objects.equals, a null id here matches only items with a null id.
 */
package app.session;

import app.time.duration.SessionId;
import io.reactivex.functions.Predicate;
import java.util.Objects;

/**
 * Ignores used EVSEs of other sessions.
 */
public final class UsedEvseFilter<T> implements Predicate {
    public final SessionId sessionId;

    @Override
    public boolean test(Object o) {
        UsedEvse usedEvse = (UsedEvse) o;
        return Objects.equals(usedEvse.id, sessionId);
    }

    public UsedEvseFilter(SessionId sessionId) {
        this.sessionId = sessionId;
    }
}

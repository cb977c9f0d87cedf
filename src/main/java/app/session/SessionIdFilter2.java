/*
 * A raw Predicate over UsedChargeCard items that passes those whose session id equals the one
 * given at creation.
 */
package app.session;

import app.time.duration.SessionId;
import io.reactivex.functions.Predicate;
import java.util.Objects;

/**
 * Ignores sessions updates with id different to the expected.
 */
public final class SessionIdFilter2<T> implements Predicate {
    public final SessionId sessionId;

    @Override
    public boolean test(Object o) {
        // An item of any other type throws ClassCastException.
        UsedChargeCard usedChargeCard = (UsedChargeCard) o;
        // Objects.equals matches two null ids as well.
        return Objects.equals(usedChargeCard.sessionId, sessionId);
    }

    public SessionIdFilter2(SessionId sessionId) {
        this.sessionId = sessionId;
    }
}

/*
 * Predicate over BackendStatusEntity items that tests each item by comparing its id field with the
 * SessionId given at construction, and that comparison's result is the test outcome. An item that
 * is not a BackendStatusEntity throws ClassCastException.
 */
package app.session;

import app.charging.session.BackendStatusEntity;
import app.time.duration.SessionId;
import io.reactivex.functions.Predicate;

public final class SessionIdFilter<T> implements Predicate {
    public final SessionId sessionId;

    public SessionIdFilter(SessionId sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public boolean test(Object obj) {
        BackendStatusEntity backendStatusEntity = (BackendStatusEntity) obj;
        x1.m.b.i.d(backendStatusEntity, "it");
        return x1.m.b.i.a(backendStatusEntity.id, this.sessionId);
    }
}

/*
 * Passes only Optional.Some session ids and drops None, so SessionValueMapper, which casts to
 * Some, can follow it.
 */
package app.session;

import app.time.duration.SessionId;
import app.optional.Optional;
import io.reactivex.functions.Predicate;
import x1.m.b.i;

public final class SessionPresentPredicate<T> implements Predicate {
    public static final SessionPresentPredicate INSTANCE = new SessionPresentPredicate();

    @Override
    public boolean test(Object obj) {
        Optional<? extends SessionId> optional = (Optional) obj;
        i.d(optional, "it");
        return optional instanceof Optional.Some;
    }
}

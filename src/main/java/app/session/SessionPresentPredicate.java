package app.session;

import app.time.duration.SessionId;
import app.optional.Optional;
import v1.c.h0.m;
import x1.m.b.i;

/**
 * Passes only Some values.
 */
public final class SessionPresentPredicate<T> implements m {
    public static final SessionPresentPredicate INSTANCE = new SessionPresentPredicate();

    @Override
    public boolean test(Object obj) {
        Optional<? extends SessionId> optional = (Optional) obj;
        i.d(optional, "it");
        return optional instanceof Optional.Some;
    }
}

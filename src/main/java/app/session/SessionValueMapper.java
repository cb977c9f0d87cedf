/*
 * Unwraps the SessionId from an Optional.Some. Because of the cast, a None input throws
 * ClassCastException, so this must follow a Some-only filter.
 */
package app.session;

import app.time.duration.SessionId;
import app.optional.Optional;
import io.reactivex.functions.Function;
import x1.m.b.i;

public final class SessionValueMapper<T, R> implements Function {
    public static final SessionValueMapper INSTANCE = new SessionValueMapper();

    @Override
    public Object apply(Object obj) {
        Optional<? extends SessionId> optional = (Optional) obj;
        i.d(optional, "it");
        return (SessionId) ((Optional.Some) optional).value;
    }
}

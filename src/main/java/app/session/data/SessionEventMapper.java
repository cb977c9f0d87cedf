/*
 * Turns a lookup Result holding an optional SessionEntity into a SessionResult for one fixed
 * session id. A present entity becomes Found with its auth and evse; anything else becomes
 * Missing.
 */
package app.session.data;

import app.charging.session.Result;
import app.charging.session.SessionEntity;
import app.optional.Optional;
import app.session.SessionResult;
import app.time.duration.SessionId;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class SessionEventMapper<T, R> implements Function {

    public final SessionId sessionId;

    @Override
    public Object apply(Object o) {
        SessionResult event;
        Result it = (Result) o;
        Intrinsics.checkNotNullParameter(it, "it");
        SessionResult mapped;
        // Any Result other than Some, such as a connectivity problem, maps to Missing rather than
        // an error. Downstream code therefore cannot tell a failed lookup from an absent session.
        if (it instanceof Result.Some) {
            Optional value = (Optional)((Result.Some)it).value;
            if (value instanceof Optional.Some) {
                event = new SessionResult.Found(sessionId, ((SessionEntity)((Optional.Some)value).value).auth, ((SessionEntity)((Optional.Some)value).value).evse);
            } else {
                event = new SessionResult.Missing(sessionId);
            }

            mapped = event;
        } else {
            mapped = new SessionResult.Missing(sessionId);
        }

        return mapped;
    }

    public SessionEventMapper(SessionId sessionId) {
        this.sessionId = sessionId;
    }
}

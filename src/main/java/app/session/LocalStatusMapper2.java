/*
 * A raw Function from an Optional local status to a LocalStatusStream.LocalStatus for the one
 * session id given at creation. It never drops an item: each becomes Present with the stored
 * status, or Missing.
 */
package app.session;

import app.charging.session.ChargingSession;
import app.charging.session.LocalStatusEntity;
import app.optional.Optional;
import app.optional.Required;
import app.time.duration.SessionId;
import io.reactivex.functions.Function;
import java.util.Objects;
import kotlin.NoWhenBranchMatchedException;

/**
 * Maps to the status of the given session.
 */
public final class LocalStatusMapper2<T, R> implements Function {
    public final SessionId sessionId;

    @Override
    public Object apply(Object o) {
        // Input that is not an Optional throws ClassCastException rather than being mapped.
        Optional optional = (Optional) o;
        Required status;
        if (optional instanceof Optional.Some) {
            Optional.Some some = (Optional.Some) optional;
            // A session belonging to another id counts as Missing, the same as no session.
            if (Objects.equals(((LocalStatusEntity) some.value).localId, this.sessionId)) {
                ChargingSession.Status value = ((LocalStatusEntity) some.value).status;
                status = new Required.Present<>(value);
            } else {
                status = Required.Missing.INSTANCE;
            }
        } else {
            if (!(optional instanceof Optional.None)) {
                // Guards the two known Optional cases; any other subtype fails loudly instead of
                // being treated as missing.
                throw new NoWhenBranchMatchedException();
            }
            status = Required.Missing.INSTANCE;
        }
        SessionId sessionId = this.sessionId;
        // The requested id is always reported, even when the status is Missing.
        return new LocalStatusStream.LocalStatus(sessionId, status);
    }

    public LocalStatusMapper2(SessionId sessionId) {
        this.sessionId = sessionId;
    }
}

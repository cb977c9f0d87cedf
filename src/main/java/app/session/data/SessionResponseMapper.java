/*
 * Converts a backend reply for one session into a BackendStatusEntity paired with the id that was
 * requested. A present entity has its state string turned into a charging status; an absent entity
 * becomes an empty result; connectivity and unavailability results pass through unchanged. Any
 * other shape throws.
 */
package app.session.data;

import com.brinobex.data.backend.model.SessionBackendEntity;

import app.charging.session.BackendStatusEntity;
import app.charging.session.ChargingSession;
import app.charging.session.Result;
import app.optional.Optional;
import app.time.duration.SessionId;

import io.reactivex.functions.Function;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import session.storage.mapping.SessionMappers;

public final class SessionResponseMapper<T, R> implements Function {
    /**
     * Id captured at request time, attached to every result so callers know which session it
     * belongs to.
     */
    public final SessionId $id;

    public SessionResponseMapper(SessionId sessionId) {
        this.$id = sessionId;
    }

    @Override
    public Object apply(Object o) {
        Result response = (Result) o;
        Intrinsics.checkNotNullParameter(response, "response");
        Result result;
        if (response instanceof Result.Some) {
            Optional optional = (Optional) ((Result.Some) response).value;
            if (optional instanceof Optional.Some) {
                SessionBackendEntity sessionBackendEntity = (SessionBackendEntity) ((Optional.Some) optional).value;
                Intrinsics.checkNotNullParameter(sessionBackendEntity, "$this$status");
                String state = sessionBackendEntity.state.status;
                // stays null for a missing or unknown state
                ChargingSession.Status status = null;
                // A null state skips the switch and falls into the throw below.
                if (state != null) {
                    switch (state) {
                        // Example: a "stopped" entity gives Completed holding both the start and
                        // stop instants; the active cases carry only the start instant.
                        case "started":
                            status = new ChargingSession.Status.Active.Started(SessionMappers.toDomainInstant(sessionBackendEntity.startedAt));
                            break;
                        case "stopped":
                            status = new ChargingSession.Status.Completed(SessionMappers.toDomainInstant(sessionBackendEntity.startedAt), SessionMappers.toDomainInstant(sessionBackendEntity.stoppedAt));
                            break;
                        case "failed-to-stop":
                            status = new ChargingSession.Status.Failed.FailedToStop(SessionMappers.toDomainError(sessionBackendEntity.state.error));
                            break;
                        case "failed-to-start":
                            status = new ChargingSession.Status.Failed.FailedToStart(SessionMappers.toDomainError(sessionBackendEntity.state.error));
                            break;
                        case "start-requested":
                            // A start request has no instants or error yet, so it maps to the
                            // shared Idle instance.
                            status = ChargingSession.Status.Idle.INSTANCE;
                            break;
                        case "stop-requested":
                            status = new ChargingSession.Status.Active.StopRequested(SessionMappers.toDomainInstant(sessionBackendEntity.startedAt));
                            break;
                        default:
                            break;
                    }
                }
                // Any state string outside the six handled cases, or a null one, ends here with
                // the whole entity in the message.
                if (status == null) {
                    throw new UnsupportedOperationException("not valid state entity=" + sessionBackendEntity);
                }
                result = new Result.Some(new Optional.Some(status));
            } else if (optional instanceof Optional.None) {
                // The backend answered but with no session, which stays an empty value inside a
                // successful result.
                result = new Result.Some(Optional.None.INSTANCE);
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else if ((response instanceof Result.ConnectivityProblem) || (response instanceof Result.Unavailable)) {
            // These failures carry no entity, so they are forwarded as received.
            result = response;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        SessionId id = this.$id;
        Intrinsics.checkNotNullExpressionValue(id, "id");
        return new BackendStatusEntity(id, result);
    }
}

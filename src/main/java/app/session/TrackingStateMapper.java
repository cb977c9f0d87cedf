/*
 * Turns one pulled session result into status updates for a fixed session id. A present status is
 * always emitted as StatusChanged; idle and active statuses then keep going through another
 * pullSession call, while completed and failed ones stop. A missing session or an Unavailable
 * result emits StatusRemoved. A connectivity problem starts another pull without emitting
 * anything.
 */
package app.session;

import app.charging.session.ChargingSession;
import app.charging.session.Result;
import app.optional.Optional;
import app.time.duration.SessionId;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableEmpty;

public final class TrackingStateMapper<T, R> implements Function {
    public final SessionId sessionId;
    public final PullSession pullSession;

    public TrackingStateMapper(PullSession pullSession, SessionId sessionId) {
        this.pullSession = pullSession;
        this.sessionId = sessionId;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        Result result = (Result)obj;
        x1.m.b.i.d(result, "it");
        if (result instanceof Result.Some) {
            Optional optional = (Optional)((Result.Some)result).value;
            if (optional instanceof Optional.Some) {
                ChargingSession.Status status = (ChargingSession.Status)((Optional.Some)optional).value;
                // Idle and active sessions keep being pulled
                if (x1.m.b.i.a(status, ChargingSession.Status.Idle.INSTANCE)) {
                    // merge subscribes to the single StatusChanged item first and that item is
                    // emitted synchronously, so it always comes ahead of anything the new pull
                    // produces.
                    return Observable.merge(new io.reactivex.internal.operators.observable.ObservableJust<>(new StatusUpdates.StatusUpdate.StatusChanged(this.sessionId, status)), PullSession.pullSession$default(this.pullSession, false, 1));
                } else if (status instanceof ChargingSession.Status.Active) {
                    return Observable.merge(new io.reactivex.internal.operators.observable.ObservableJust<>(new StatusUpdates.StatusUpdate.StatusChanged(this.sessionId, status)), PullSession.pullSession$default(this.pullSession, false, 1));
                } else if (status instanceof ChargingSession.Status.Completed) {
                    // Completed and failed are terminal: merging with the empty observable ends
                    // this inner stream right after the StatusChanged item.
                    return Observable.merge(new io.reactivex.internal.operators.observable.ObservableJust<>(new StatusUpdates.StatusUpdate.StatusChanged(this.sessionId, status)), ObservableEmpty.INSTANCE);
                } else if (status instanceof ChargingSession.Status.Failed) {
                    return Observable.merge(new io.reactivex.internal.operators.observable.ObservableJust<>(new StatusUpdates.StatusUpdate.StatusChanged(this.sessionId, status)), ObservableEmpty.INSTANCE);
                } else {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
            } else if (x1.m.b.i.a(optional, Optional.None.INSTANCE)) {
                // An absent session is reported as removed and no further pull is started.
                return new io.reactivex.internal.operators.observable.ObservableJust<>(new StatusUpdates.StatusUpdate.StatusRemoved(this.sessionId));
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        } else if (result instanceof Result.ConnectivityProblem) {
            // No update is emitted for a connectivity problem; only a new pull starts, so
            // subscribers keep the last reported status.
            return PullSession.pullSession$default(this.pullSession, false, 1);
        } else {
            if (result instanceof Result.Unavailable) {
                // Unavailable is handled like an absent session, so it is reported as removed and
                // polling ends.
                return new io.reactivex.internal.operators.observable.ObservableJust<>(new StatusUpdates.StatusUpdate.StatusRemoved(this.sessionId));
            }
            // A Result subtype outside the three handled ones throws, which becomes an error on
            // the enclosing stream.
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}

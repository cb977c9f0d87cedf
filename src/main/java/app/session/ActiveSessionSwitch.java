/*
 * Maps each charging-session status to the stream that should feed tracking next. Idle and active
 * statuses yield an empty observable, so no ids are emitted while a session is live. Completed and
 * failed statuses hand back the mapper's session-id stream, so a following session can be picked
 * up. SessionSwitchMapper uses it inside a switchMap, so each new status replaces the previous
 * inner stream.
 */
package app.session;

import app.charging.session.ChargingSession;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableEmpty;

import java.util.Objects;

public final class ActiveSessionSwitch<T, R> implements Function {
    public final SessionTrackingCompletable.SessionSwitchMapper switchMapper;

    public ActiveSessionSwitch(SessionTrackingCompletable.SessionSwitchMapper sessionSwitchMapper) {
        this.switchMapper = sessionSwitchMapper;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        ChargingSession.Status status = (ChargingSession.Status)obj;
        x1.m.b.i.d(status, "it");
        if (status instanceof ChargingSession.Status.Idle) {
            Objects.requireNonNull(this.switchMapper);
            return ObservableEmpty.INSTANCE;
        }
        if (status instanceof ChargingSession.Status.Active) {
            Objects.requireNonNull(this.switchMapper);
            return ObservableEmpty.INSTANCE;
        }
        if (status instanceof ChargingSession.Status.Completed) {
            return this.switchMapper.sessionIds;
        }
        if (status instanceof ChargingSession.Status.Failed) {
            return this.switchMapper.sessionIds;
        }
        // A status outside the four handled subtypes throws here, which the surrounding switchMap
        // turns into an error on the stream.
        throw new kotlin.NoWhenBranchMatchedException();
    }
}

/*
 * Maps one charging session status to a single player controls phase. Failed, Started and
 * StopRequested read the session's EVSE source and map it through TrackingStatusMapper with mode
 * 0, 1 or 2. Idle and Completed give START or HIDDEN, depending on whether the location has an
 * available EVSE. The session and location are the ones captured by SessionLocationMapper.
 */
package app.charging2;

import app.charging.session.ChargePointState;
import app.charging.session.ChargingSession;
import app.optional.Optional;
import app.presentation.PlayerControls;
import io.reactivex.functions.Function;

public final class SessionStateMapper2<T, R> implements Function {
    public final ChargePointState $location;
    public final Optional $session;
    public final SessionLocationMapper owner;

    public SessionStateMapper2(SessionLocationMapper sessionLocationMapper, Optional optional, ChargePointState chargePointState) {
        this.owner = sessionLocationMapper;
        this.$session = optional;
        this.$location = chargePointState;
    }

    @Override
    public Object apply(Object o) {
        ChargingSession.Status status2 = (ChargingSession.Status) o;
        io.reactivex.Single vVar;
        x1.m.b.i.d(status2, "it");
        if (status2 instanceof ChargingSession.Status.Failed) {
            // The cast to Optional.Some holds because SessionLocationMapper creates this mapper
            // only for a present session.
            vVar = ((ChargingSession) ((Optional.Some) this.$session).value).getEvseSource().map(new unnamed.TrackingStatusMapper<>(0, this));
        } else if (status2 instanceof ChargingSession.Status.Active.Started) {
            vVar = ((ChargingSession) ((Optional.Some) this.$session).value).getEvseSource().map(new unnamed.TrackingStatusMapper<>(1, this));
        } else if (status2 instanceof ChargingSession.Status.Active.StopRequested) {
            vVar = ((ChargingSession) ((Optional.Some) this.$session).value).getEvseSource().map(new unnamed.TrackingStatusMapper<>(2, this));
        } else {
            // A status outside the five handled types is an error rather than falling to a
            // default.
            if (!(status2 instanceof ChargingSession.Status.Idle) && !(status2 instanceof ChargingSession.Status.Completed)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            // Without a running charge the start control depends on the location alone
            if (ChargingPresenter.hasAvailableEvse(this.owner.owner, this.$location)) {
                PlayerControls.Phase phase = PlayerControls.Phase.START;
                vVar = new io.reactivex.internal.operators.single.SingleJust<>(phase);
            } else {
                PlayerControls.Phase phase2 = PlayerControls.Phase.HIDDEN;
                vVar = new io.reactivex.internal.operators.single.SingleJust<>(phase2);
            }
        }
        return vVar;
    }
}

/*
 * Chooses the player controls phase from a pair of optional session and charge point state. With a
 * session, each status update is mapped by SessionStateMapper2. Without one, a single phase is
 * emitted: START if the location has an available EVSE, HIDDEN otherwise.
 */
package app.charging2;

import app.charging.session.ChargePointState;
import app.charging.session.ChargingSession;
import app.optional.Optional;
import app.presentation.PlayerControls;
import io.reactivex.functions.Function;

public final class SessionLocationMapper<T, R> implements Function {
    public final ChargingPresenter owner;

    public SessionLocationMapper(ChargingPresenter chargingPresenter) {
        this.owner = chargingPresenter;
    }

    @Override
    public Object apply(Object o) {
        kotlin.Pair cVar = (kotlin.Pair) o;
        PlayerControls.Phase phase;
        x1.m.b.i.d(cVar, "<name for destructuring parameter 0>");
        Optional optional = (Optional) cVar.getFirst();
        ChargePointState chargePointState = (ChargePointState) cVar.getSecond();
        if (optional instanceof Optional.Some) {
            // flatMapSingle handles every status update and merges the results. Phases can come
            // out in a different order than the statuses if the inner singles finish at different
            // times.
            return ((ChargingSession) ((Optional.Some) optional).value).getStatus().flatMapSingle(new SessionStateMapper2<>(this, optional, chargePointState));
        } else if (optional instanceof Optional.None) {
            if (ChargingPresenter.hasAvailableEvse(this.owner, chargePointState)) {
                phase = PlayerControls.Phase.START;
            } else {
                phase = PlayerControls.Phase.HIDDEN;
            }
            return new io.reactivex.internal.operators.observable.ObservableJust<>(phase);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}

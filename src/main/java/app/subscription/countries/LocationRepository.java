package app.subscription.countries;

import app.core.subscription.push.chargepoint.state.ChargeState;
import app.chargepoint.state.Session;
import app.subscription.optional.OptionalValue;

import io.reactivex.Observable;

public interface LocationRepository {
    v1.c.b remove(long id);

    /**
     * Both methods require a PresentValue token, so callers must handle an absent token first.
     */
    Observable<ChargeState> observeChargeState(OptionalValue.PresentValue pushToken, long id);

    v1.c.x<Session> startSession(OptionalValue.PresentValue pushToken, ChargeState.Present present);
}

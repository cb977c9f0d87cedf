package app.subscription.countries;

import app.chargepoint.state.ChargeState;
import app.chargepoint.state.Session;
import app.subscription.optional.OptionalValue;

import io.reactivex.Observable;

public interface LocationRepository {
    io.reactivex.Completable remove(long id);

    /**
     * Both methods require a PresentValue token, so callers must handle an absent token first.
     */
    Observable<ChargeState> observeChargeState(OptionalValue.PresentValue pushToken, long id);

    io.reactivex.Single<Session> startSession(OptionalValue.PresentValue pushToken, ChargeState.Present present);
}

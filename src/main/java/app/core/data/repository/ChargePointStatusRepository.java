package app.core.data.repository;

import app.chargepoint.state.ChargeState;
import app.chargepoint.state.Session;
import app.subscription.optional.OptionalValue;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * A charge point's push subscription as the observe use cases see it: its current state, ending
 * it, and making a new one for a push token.
 */
public interface ChargePointStatusRepository {
    /** The charge point's subscription state for this push token: the backend's first, then changes. */
    Observable<ChargeState> observeStatus(OptionalValue.PresentValue pushToken, long chargePointId);

    /** Ends the stored subscription of the charge point, if there is one. */
    Completable unsubscribe(long chargePointId);

    /** Subscribes the push token to the charge point: Closed when the subscription stands, Open when it was refused. */
    Single<Session> subscribe(OptionalValue.PresentValue pushToken, ChargeState.Present subscription);
}

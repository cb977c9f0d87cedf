package app.account;

import app.charging.session.ChargePointState;
import app.charging.session.LocationEntityByEvse;
import app.time.duration.EvseId;
import io.reactivex.Observable;
import v1.c.x;

/**
 * Maps EVSE ids to location entities, and fetches one charge point state.
 */
public interface DeliveryOptions {
    Observable<LocationEntityByEvse> mapStream(Observable<EvseId> evseStream);

    x<ChargePointState> fetchSingle(EvseId evseId);
}

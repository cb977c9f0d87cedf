/*
 * Contract that maps a stream of EvseId values to LocationEntityByEvse values and fetches one
 * ChargePointState per EvseId.
 */
package app.account;

import app.charging.session.ChargePointState;
import app.charging.session.LocationEntityByEvse;
import app.time.duration.EvseId;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface DeliveryOptions {
    Observable<LocationEntityByEvse> mapStream(Observable<EvseId> evseStream);

    Single<ChargePointState> fetchSingle(EvseId evseId);
}

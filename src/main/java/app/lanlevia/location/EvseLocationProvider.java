/*
 * Supplies a ChargePointState stream for one fixed EVSE id by fetching it through DeliveryOptions.
 * Each observeLocation call starts a new fetchSingle and exposes it as an Observable.
 */
package app.lanlevia.location;

import app.account.DeliveryOptions;
import app.charging.session.ChargePointState;
import app.time.duration.EvseId;

import io.reactivex.Observable;

public final class EvseLocationProvider implements EvseLocationSource {

    public final DeliveryOptions getLocationByEvseId;
    public final EvseId evseId;

    public EvseLocationProvider(DeliveryOptions getLocationByEvseId, EvseId evseId) {
        x1.m.b.i.d(getLocationByEvseId, "getLocationByEvseId");
        x1.m.b.i.d(evseId, "evseId");
        this.getLocationByEvseId = getLocationByEvseId;
        this.evseId = evseId;
    }

    @Override
    public Observable<ChargePointState> observeLocation(long maxAgeMillis) {
        // toObservable keeps Single behaviour: one state or an error, then the stream ends, so
        // subscribers get no later updates from this source.
        Observable<ChargePointState> observable = getLocationByEvseId.fetchSingle(evseId).toObservable();
        x1.m.b.i.c(observable, "getLocationByEvseId.obse\u2026          .toObservable()");
        return observable;
    }
}

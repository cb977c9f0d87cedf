/*
 * Declares location and charge-session calls: removing an entry by id, streaming charge state and
 * starting a session for a push token, and location lookups. These calls require
 * OptionalValue.PresentValue, so callers must resolve the push token first, and an absent token
 * cannot be passed.
 */
package app.subscription.countries;

import app.account.AddressLookup;
import app.chargepoint.state.ChargeState;
import app.chargepoint.state.Session;
import app.subscription.optional.OptionalValue;
import app.charging.session.BackendProvider;
import app.charging.session.ChargePointState;
import app.charging.session.Coordinate;
import app.charging.session.ResultData;
import app.optional.Optional;
import app.time.duration.AvaId;
import app.time.duration.EvseId;
import app.vehicle.VehicleFilter;

import io.reactivex.Observable;

public interface LocationRepository {
    io.reactivex.Completable remove(long id);

    Observable<ChargeState> observeChargeState(OptionalValue.PresentValue pushToken, long id);

    io.reactivex.Single<Session> startSession(OptionalValue.PresentValue pushToken, ChargeState.Present present);

    // Locations: the address of one, the one an EVSE belongs to, and the markers in an area.
    Observable<Optional<AddressLookup.LookupResult>> observeLocation(AvaId id);

    io.reactivex.Single<ChargePointState> getLocationByEvse(EvseId evseId, BackendProvider provider);

    /**
     * The area is given as two corners, northEast then southWest. Both are Coordinate, so swapping
     * them still compiles.
     */
    Observable<ResultData> getMarkers(Coordinate northEast, Coordinate southWest, int limit, BackendProvider provider, VehicleFilter filter, long timestamp);
}

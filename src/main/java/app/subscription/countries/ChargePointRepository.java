/*
 * Declares charge point access: creating one at a coordinate, resolving an EVSE code to an id,
 * fetching or streaming one point, and streaming points near a coordinate or between two corners.
 * It also streams an address lookup. Single methods give one value or an error, while Observable
 * methods may emit many times.
 */
package app.subscription.countries;

import app.optional.Optional;
import app.account.AddressLookup;
import app.time.duration.AvaId;
import app.time.duration.EvseId;
import app.charging.session.BackendProvider;
import app.charging.session.ChargePointList;
import app.charging.session.ChargePointState;
import app.charging.session.Coordinate;
import app.charging.session.ResultData;
import app.vehicle.VehicleFilter;

import io.reactivex.Observable;

public interface ChargePointRepository {
    io.reactivex.Single<Long> createChargePoint(Coordinate coordinate, ChargePointState.Detailed detailed);

    io.reactivex.Single<EvseId> findEvseId(String evseCode, BackendProvider backendProvider);

    io.reactivex.Single<ChargePointState> getChargePoint(EvseId evseId, BackendProvider backendProvider);

    /**
     * Each streaming method takes a BackendProvider and a long delay, so callers choose the
     * backend on every call.
     */
    Observable<ChargePointList> observeChargePoints(Coordinate coordinate, BackendProvider backendProvider, VehicleFilter vehicleFilter, long delay);

    Observable<Optional<AddressLookup.LookupResult>> observeAddressLookup(AvaId avaId);

    Observable<ResultData> observeResults(Coordinate from, Coordinate to, int limit, BackendProvider backendProvider, VehicleFilter vehicleFilter, long delay);

    Observable<ChargePointState> streamChargePoint(long chargePointId, BackendProvider backendProvider, long delay, boolean refresh);
}

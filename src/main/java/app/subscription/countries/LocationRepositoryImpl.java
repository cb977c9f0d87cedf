/*
 * Delegates every method, passing its arguments unchanged to one of two collaborators and
 * returning that collaborator's stream as it is. It adds no caching, mapping or error handling.
 * Location reads use locations; everything about push subscriptions uses subscriptions.
 */
package app.subscription.countries;

import app.account.AddressLookup;
import app.chargepoint.state.ChargeState;
import app.chargepoint.state.Session;
import app.core.data.repository.ChargePointStatusRepository;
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

/**
 * The locations together with their push subscriptions: reads of a location, of the location an
 * EVSE belongs to and of the markers of an area go to the location source; following a charge
 * point (its subscription state, subscribing a push token, ending it) goes to the charge-point
 * status repository.
 */
public final class LocationRepositoryImpl implements LocationRepository {
    public final LocationDataSource locations;
    public final ChargePointStatusRepository subscriptions;

    public LocationRepositoryImpl(LocationDataSource locations, ChargePointStatusRepository subscriptions) {
        this.locations = locations;
        this.subscriptions = subscriptions;
    }

    @Override
    public io.reactivex.Completable remove(long id) {
        // Removing a charge point by id means ending its push subscription through unsubscribe.
        return subscriptions.unsubscribe(id);
    }

    @Override
    public Observable<ChargeState> observeChargeState(OptionalValue.PresentValue pushToken, long id) {
        // Both the push token and the id go to observeStatus, so each status stream belongs to one
        // token and one charge point.
        return subscriptions.observeStatus(pushToken, id);
    }

    @Override
    public io.reactivex.Single<Session> startSession(OptionalValue.PresentValue pushToken, ChargeState.Present present) {
        // Subscribes the push token for the given present charge state and emits the resulting
        // Session once.
        return subscriptions.subscribe(pushToken, present);
    }

    @Override
    public Observable<Optional<AddressLookup.LookupResult>> observeLocation(AvaId id) {
        return locations.observeLocation(id);
    }

    @Override
    public io.reactivex.Single<ChargePointState> getLocationByEvse(EvseId evseId, BackendProvider provider) {
        // An EVSE lookup answers once, as a Single, for the given provider.
        return locations.getLocationByEvseId(evseId, provider);
    }

    @Override
    public Observable<ResultData> getMarkers(Coordinate northEast, Coordinate southWest, int limit, BackendProvider provider,
            VehicleFilter filter, long timestamp) {
        // The corners are passed as northEast, then southWest, in the same order as the source's
        // ne and sw.
        return locations.getMarkers(northEast, southWest, limit, provider, filter, timestamp);
    }
}

/*
 * Streams the list of charge points near a coordinate for the currently selected backend provider.
 * nearbyStations turns the VehicleStream of BackendProvider values into repository queries through
 * LocationsMapper, passing the same center, filter and duration to every query. switchMap restarts
 * the query whenever the provider changes. The combined stream goes through
 * OutlineSupport.guardObservable with checkThread before it reaches the caller.
 */
package app.session;

import app.account.NearbyStationsSource;
import app.account.VehicleStream;
import app.charging.session.BackendProvider;
import app.charging.session.ChargePointList;
import app.charging.session.Coordinate;
import app.repository.LocationRepository;
import app.vehicle.VehicleFilter;
import app.guard.SubscriptionGuard;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import outline.OutlineSupport;

public final class GetLocations implements NearbyStationsSource {
    public final LocationRepository locationRepository;
    public final VehicleStream selectedMsp;
    public final SubscriptionGuard checkThread;

    /**
     * Holds the arguments of one nearbyStations call, so each new BackendProvider produces a
     * getLocations query with identical parameters.
     */
    public static final class LocationsMapper<T, R> implements Function {
        public final GetLocations owner;
        public final Coordinate center;
        public final VehicleFilter filter;
        public final long duration;

        public LocationsMapper(GetLocations owner, Coordinate center, VehicleFilter filter, long duration) {
            this.owner = owner;
            this.center = center;
            this.filter = filter;
            this.duration = duration;
        }

        @Override
        public Object apply(Object obj) {
            BackendProvider backendProvider = (BackendProvider) obj;
            x1.m.b.i.d(backendProvider, "it");
            return this.owner.locationRepository.getLocations(this.center, backendProvider, this.filter, this.duration);
        }
    }

    public GetLocations(LocationRepository locationRepository, VehicleStream selectedMsp, SubscriptionGuard checkThread) {
        x1.m.b.i.d(locationRepository, "locationRepository");
        x1.m.b.i.d(selectedMsp, "selectedMsp");
        x1.m.b.i.d(checkThread, "checkThread");
        this.locationRepository = locationRepository;
        this.selectedMsp = selectedMsp;
        this.checkThread = checkThread;
    }

    @Override // app.account.NearbyStationsSource
    public Observable<ChargePointList> nearbyStations(Coordinate center, VehicleFilter filter, long duration) {
        x1.m.b.i.d(center, "center");
        x1.m.b.i.d(filter, "filter");
        // With switchMap, only the query for the latest provider stays subscribed. For example, if
        // provider A is replaced by B while A's query is still running, A's results stop arriving
        // and only B's are emitted.
        Observable observable = this.selectedMsp.observe().switchMap(new LocationsMapper<>(this, center, filter, duration));
        return OutlineSupport.guardObservable(this.checkThread, "GetLocationsImpl", observable, "selectedMsp.observable()…read(\"GetLocationsImpl\"))");
    }
}

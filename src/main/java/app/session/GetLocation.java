/*
 * Streams one charge point's state for the currently selected backend provider. VehicleStream
 * supplies BackendProvider values, and for each one LocationMapper calls
 * LocationRepository.readLocation with the given id and duration. switchMap keeps only the read
 * for the latest provider. The result is wrapped with checkThread through
 * OutlineSupport.guardObservable.
 */
package app.session;

import app.account.RangeSource;
import app.account.VehicleStream;
import app.charging.session.BackendProvider;
import app.charging.session.ChargePointState;
import app.repository.LocationRepository;
import app.ext.common.CommonExtensionsKt;
import app.guard.SubscriptionGuard;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import outline.OutlineSupport;

public final class GetLocation implements RangeSource {
    public final LocationRepository locationRepository;
    public final VehicleStream selectedMsp;
    public final SubscriptionGuard checkThread;

    /**
     * Carries the id and duration from stream into the switchMap step and reaches the repository
     * through owner.
     */
    public static final class LocationMapper<T, R> implements Function {
        public final GetLocation owner;
        public final long id;
        public final long duration;

        public LocationMapper(GetLocation owner, long id, long duration) {
            this.owner = owner;
            this.id = id;
            this.duration = duration;
        }

        @Override
        public Object apply(Object obj) {
            BackendProvider backendProvider = (BackendProvider) obj;
            x1.m.b.i.d(backendProvider, "it");
            // saveLocally takes the repository's default.
            return this.owner.locationRepository.readLocation(this.id, backendProvider, this.duration, true);
        }
    }

    public GetLocation(LocationRepository locationRepository, VehicleStream selectedMsp, SubscriptionGuard checkThread) {
        x1.m.b.i.d(locationRepository, "locationRepository");
        x1.m.b.i.d(selectedMsp, "selectedMsp");
        x1.m.b.i.d(checkThread, "checkThread");
        this.locationRepository = locationRepository;
        this.selectedMsp = selectedMsp;
        this.checkThread = checkThread;
    }

    @Override // app.account.RangeSource
    public Observable<ChargePointState> stream(long id, long duration) {
        // When selectedMsp emits a new provider, switchMap disposes the read for the previous
        // provider, so every emission belongs to the latest one.
        Observable observable = this.selectedMsp.observe().switchMap(new LocationMapper<>(this, id, duration));
        return OutlineSupport.guardObservable(this.checkThread, "GetLocationImpl", observable, "selectedMsp.observable()…hread(\"GetLocationImpl\"))");
    }
}

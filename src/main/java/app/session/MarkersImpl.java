/*
 * Serves map markers for a bounding box. Each search re-queries the location repository whenever
 * the selected backend provider changes, passing the corners, limit, filter and timestamp through
 * unchanged. switchMap drops the marker request for the previous provider as soon as a new
 * provider is emitted, so results for an old provider stop arriving. The resulting stream is
 * passed through g.d.a.a.a.I together with the guard and a label.
 */
package app.session;

import app.account.NearbySearchSource;
import app.account.VehicleStream;
import app.charging.session.BackendProvider;
import app.charging.session.Coordinate;
import app.charging.session.ResultData;
import app.guard.SubscriptionGuard;
import app.subscription.countries.LocationDataSource;
import app.vehicle.VehicleFilter;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class MarkersImpl implements NearbySearchSource {

    public final LocationDataSource locationRepository;

    public final VehicleStream selectedMsp;

    public final SubscriptionGuard checkThread;

    public MarkersImpl(LocationDataSource locationRepository, VehicleStream selectedMsp, SubscriptionGuard checkThread) {
        x1.m.b.i.d(locationRepository, "locationRepository");
        x1.m.b.i.d(selectedMsp, "selectedMsp");
        x1.m.b.i.d(checkThread, "checkThread");
        this.locationRepository = locationRepository;
        this.selectedMsp = selectedMsp;
        this.checkThread = checkThread;
    }

    @Override
    // app.account.NearbySearchSource
    public Observable<ResultData> search(Coordinate northEast, Coordinate southWest, int limit, VehicleFilter filter, long timestamp) {
        x1.m.b.i.d(northEast, "ne");
        x1.m.b.i.d(southWest, "sw");
        x1.m.b.i.d(filter, "filter");
        Observable markers = this.selectedMsp.observe().switchMap(new Function() {
            @Override // io.reactivex.functions.Function
            public Object apply(Object obj) {
                BackendProvider backendProvider = (BackendProvider)obj;
                x1.m.b.i.d(backendProvider, "it");
                // The arguments are captured from search, so every provider emission starts a new
                // getMarkers call for the same box.
                return MarkersImpl.this.locationRepository.getMarkers(northEast, southWest, limit, backendProvider, filter, timestamp);
            }
        });
        return g.d.a.a.a.I(this.checkThread, "GetMarkersImpl", markers, "selectedMsp.observable()\u2026Thread(\"GetMarkersImpl\"))");
    }
}

package app.session;

import app.charging.session.Coordinate;
import app.core.data.model.location.DetailedLocation;
import app.core.data.repository.DistanceRepository;
import app.core.data.usecase.DistanceProvider;
import app.guard.SubscriptionGuard;

/**
 * Supplies the distance in meters from a coordinate to a location. The result comes from the
 * repository, combined with a guard created under the tag "GetDistanceImpl".
 */
public final class GetDistanceImpl implements DistanceProvider {

    public final DistanceRepository repository;
    public final SubscriptionGuard checkThread;

    public GetDistanceImpl(DistanceRepository repository, SubscriptionGuard checkThread) {
        x1.m.b.i.d(repository, "repository");
        x1.m.b.i.d(checkThread, "checkThread");
        this.repository = repository;
        this.checkThread = checkThread;
    }

    @Override
    public io.reactivex.Single<Long> getDistance(Coordinate from, DetailedLocation location) {
        x1.m.b.i.d(from, "from");
        x1.m.b.i.d(location, "location");
        // A fresh guard is created on every call.
        io.reactivex.Single<Long> distance = repository.readDistanceMeters(from, location)
                .k(checkThread.createGuard("GetDistanceImpl"));
        x1.m.b.i.c(distance, "repository.readDistanceM…hread(\"GetDistanceImpl\"))");
        return distance;
    }
}

/*
 * Gives the distance, as a Long, from a coordinate to a detailed charge point. It delegates to the
 * location data source and attaches the thread guard to each subscription.
 */
package app.session;

import app.charging.session.Coordinate;
import app.charging.session.ChargePointState;
import app.subscription.countries.LocationDataSource;
import app.account.GetDistance;
import app.guard.SubscriptionGuard;

public final class GetDistanceImpl implements GetDistance {

    public final LocationDataSource repository;
    public final SubscriptionGuard checkThread;

    public GetDistanceImpl(LocationDataSource repository, SubscriptionGuard checkThread) {
        x1.m.b.i.d(repository, "repository");
        x1.m.b.i.d(checkThread, "checkThread");
        this.repository = repository;
        this.checkThread = checkThread;
    }

    @Override
    public io.reactivex.Single<Long> observable(Coordinate from, ChargePointState.Detailed location) {
        x1.m.b.i.d(from, "from");
        x1.m.b.i.d(location, "location");
        // The guard runs when the Single is subscribed, not when it is built. The distance comes
        // unchanged from the repository, and any repository error passes straight to the
        // subscriber.
        io.reactivex.Single<Long> distance = repository.getDistance(from, location)
                .doOnSubscribe(checkThread.createGuard("GetDistanceImpl"));
        x1.m.b.i.c(distance, "repository.readDistanceM…hread(\"GetDistanceImpl\"))");
        return distance;
    }
}

/*
 * Creates a new GetDistanceImpl on each get(). It takes the location data source and the thread
 * guard from their providers at the time of the call, not once at construction.
 */
package app.session;

import app.subscription.countries.LocationDataSource;
import app.guard.SubscriptionGuard;

public final class GetDistanceImplFactory implements w1.a.a {
    public final w1.a.a<LocationDataSource> repositoryProvider;
    public final w1.a.a<SubscriptionGuard> checkThreadProvider;

    public GetDistanceImplFactory(w1.a.a<LocationDataSource> repositoryProvider, w1.a.a<SubscriptionGuard> checkThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.checkThreadProvider = checkThreadProvider;
    }

    @Override
    public Object get() {
        return new GetDistanceImpl(repositoryProvider.get(), checkThreadProvider.get());
    }
}

/*
 * Builds a new GetUserLocationImpl on each get call from five providers: the location repository,
 * the fallback coordinate, the delay, the schedulers and the guard.
 */
package app.account;

import app.charging.session.Coordinate;
import app.guard.SubscriptionGuard;
import app.scheduler.SchedulerProvider;
import app.subscription.countries.RouteRepository;
import w1.a.a;

public final class GetUserLocationFactory implements a<GetUserLocationImpl> {
    public final a<RouteRepository> locationRepositoryProvider;
    public final a<Coordinate> noLocationProvider;
    /**
     * The delay in seconds for the fallback timer; get unboxes it with longValue, so a null value
     * throws NullPointerException.
     */
    public final a<Long> delayProvider;
    public final a<SchedulerProvider> schedulersProvider;
    public final a<SubscriptionGuard> checkThreadProvider;

    public GetUserLocationFactory(a<RouteRepository> locationRepositoryProvider, a<Coordinate> noLocationProvider, a<Long> delayProvider, a<SchedulerProvider> schedulersProvider, a<SubscriptionGuard> checkThreadProvider) {
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.noLocationProvider = noLocationProvider;
        this.delayProvider = delayProvider;
        this.schedulersProvider = schedulersProvider;
        this.checkThreadProvider = checkThreadProvider;
    }

    public GetUserLocationImpl get() {
        // Each call builds a new instance, and with it a new shared location stream, so instances
        // from separate calls share no subscriptions.
        return new GetUserLocationImpl(this.locationRepositoryProvider.get(), this.noLocationProvider.get(), this.delayProvider.get().longValue(), this.schedulersProvider.get(), this.checkThreadProvider.get());
    }
}

/*
 * Injection provider that assembles a GetRouteImpl from permission, user-location,
 * route-repository, scheduler and guard providers. create is a static shortcut for the
 * constructor, and get asks each provider once and passes the results in constructor order.
 */
package app.session;

import app.account.LocationStream;
import app.account.PermissionChecker;
import app.guard.SubscriptionGuard;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import app.subscription.countries.RouteRepository;

import javax.inject.Provider;

public final class GetRouteFactory implements Provider {

   public final Provider<PermissionChecker> checkLocationPermissionProvider;
   public final Provider<LocationStream> getUserLocationProvider;
   public final Provider<RouteRepository> repositoryProvider;
   public final Provider<Optional<SchedulerProvider>> schedulersProvider;
   public final Provider<SubscriptionGuard> checkThreadProvider;

   public GetRouteFactory(
           Provider<PermissionChecker> checkLocationPermissionProvider,
           Provider<LocationStream> getUserLocationProvider,
           Provider<RouteRepository> repositoryProvider,
           Provider<Optional<SchedulerProvider>> schedulersProvider,
           Provider<SubscriptionGuard> checkThreadProvider) {
      this.checkLocationPermissionProvider = checkLocationPermissionProvider;
      this.getUserLocationProvider = getUserLocationProvider;
      this.repositoryProvider = repositoryProvider;
      this.schedulersProvider = schedulersProvider;
      this.checkThreadProvider = checkThreadProvider;
   }

   /**
    * Adds no checks of its own, so a null provider only shows up when get calls it.
    */
   public static GetRouteFactory create(Provider<PermissionChecker> checkLocationPermissionProvider, Provider<LocationStream> getUserLocationProvider, Provider<RouteRepository> repositoryProvider, Provider<Optional<SchedulerProvider>> schedulersProvider, Provider<SubscriptionGuard> checkThreadProvider) {
      return new GetRouteFactory(checkLocationPermissionProvider, getUserLocationProvider, repositoryProvider, schedulersProvider, checkThreadProvider);
   }

   @Override
   public GetRouteImpl get() {
      // Order must match GetRouteImpl's parameters: permission checker, location stream, route
      // repository, schedulers, guard.
      return new GetRouteImpl(
              (PermissionChecker)checkLocationPermissionProvider.get(),
              (LocationStream)getUserLocationProvider.get(),
              (RouteRepository)repositoryProvider.get(),
              (Optional)schedulersProvider.get(),
              (SubscriptionGuard)checkThreadProvider.get());
   }
}

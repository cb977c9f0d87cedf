/*
 * Computes a route from the user's current position to a target coordinate. The chain first
 * consults the permission checker, takes one user location only when permission is granted, and
 * then fetches the route from the repository with the held schedulers. Without permission the
 * Single ends in an error before any location or route request is made. The SubscriptionGuard is
 * attached through doOnSubscribe under this class's name.
 */
package app.session;

import app.account.GetRoute;
import app.account.LocationStream;
import app.account.PermissionChecker;
import app.charging.session.Coordinate;
import app.charging.session.Route;
import app.error.Outcome;
import app.guard.SubscriptionGuard;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import app.subscription.countries.RouteRepository;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class GetRouteImpl implements GetRoute {

   public final PermissionChecker checkLocationPermission;
   public final LocationStream getUserLocation;
   public final RouteRepository repository;
   public final Optional<SchedulerProvider> schedulers;
   public final SubscriptionGuard checkThread;

   public GetRouteImpl(
           PermissionChecker checkLocationPermission,
           LocationStream getUserLocation,
           RouteRepository repository,
           Optional<SchedulerProvider> schedulers,
           SubscriptionGuard checkThread) {
      Intrinsics.checkNotNullParameter(checkLocationPermission, "checkLocationPermission");
      Intrinsics.checkNotNullParameter(getUserLocation, "getUserLocation");
      Intrinsics.checkNotNullParameter(repository, "repository");
      Intrinsics.checkNotNullParameter(schedulers, "schedulers");
      Intrinsics.checkNotNullParameter(checkThread, "checkThread");
      this.checkLocationPermission = checkLocationPermission;
      this.getUserLocation = getUserLocation;
      this.repository = repository;
      this.schedulers = schedulers;
      this.checkThread = checkThread;
   }

   @Override
   public Single<Route> route(final Coordinate to) {
      Intrinsics.checkNotNullParameter(to, "to");

      Single result = checkLocationPermission.check(1, false).flatMap(new Function() {
          @Override
          public Object apply(Object o) {
             Boolean hasPermission = (Boolean) o;
             Intrinsics.checkNotNullParameter(hasPermission, "hasPermission");
             Single location;
             if (hasPermission.booleanValue()) {
                // firstOrError takes a single location from the stream, so the route is fetched
                // once per subscription rather than on every location update; a stream that
                // completes empty ends with an error.
                location = getUserLocation.stream(true).firstOrError();
             } else {
                // Because this is an error, the second flatMap is skipped and subscribers receive
                // Outcome.Success.INSTANCE through onError.
                location = Single.error(Outcome.Success.INSTANCE);
             }
             return location;
          }
      }).flatMap(new Function() {
          @Override
          public Object apply(Object o) {
             Coordinate it = (Coordinate) o;
             Intrinsics.checkNotNullParameter(it, "userLocation");
             RouteRepository repository = GetRouteImpl.this.repository;
             // `to` is captured from route's parameter, so every subscription to the returned
             // Single routes to the same target.
             return repository.fetchRoute(it, to, schedulers);
          }
      }).doOnSubscribe(checkThread.createGuard("GetRouteImpl"));
      Intrinsics.checkNotNullExpressionValue(result, "checkLocationPermission(\u2026ckThread(\"GetRouteImpl\"))");
      return result;
   }
}

/*
 * Rx mapping function used by NearbyModeToPlacesMapper. Given the permission result, it reads the
 * owning presenter's user location stream for that flag and returns the first coordinate as a
 * Single.
 */
package app.business.details;

import app.charging.session.Coordinate;
import io.reactivex.functions.Function;

public final class UserLocationLoader<T, R> implements Function {
   public final NearbyModeToPlacesMapper owner;

   public UserLocationLoader(NearbyModeToPlacesMapper owner) {
      this.owner = owner;
   }

   @Override
   public Object apply(Object value) {
      Boolean hasLocationPermission = (Boolean)value;
      x1.m.b.i.d(hasLocationPermission, "it");
      NearbyLocationsPresenter controller = this.owner.controller;
      // firstOrError fails with NoSuchElementException if the stream completes before emitting a
      // coordinate.
      io.reactivex.Single<Coordinate> location = controller.getUserLocation.stream(hasLocationPermission.booleanValue()).firstOrError();
      x1.m.b.i.c(location, "getUserLocation(hasLocat\u2026          .firstOrError()");
      return location;
   }
}

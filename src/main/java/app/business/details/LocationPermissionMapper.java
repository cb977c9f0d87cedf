/*
 * Rx mapping function that turns a location-permission result into a stream of the user's
 * positions as LatLng values. It uses the map controller's location source and its coordinate
 * converter.
 */
package app.business.details;

import app.account.Function1Mapper;
import app.backend.mapping.CoordinatesToLatLng;
import app.charging.session.Coordinate;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class LocationPermissionMapper<T, R> implements Function {
   public final MapViewModel mapController;

   public LocationPermissionMapper(MapViewModel mapController) {
      this.mapController = mapController;
   }

   @Override
   public Object apply(Object value) {
      Boolean granted = (Boolean)value;
      x1.m.b.i.d(granted, "granted");
      Observable<Coordinate> locations = this.mapController.getUserLocation.stream(granted.booleanValue());
      CoordinatesToLatLng toLatLng = this.mapController.toLatLng;
      Object mapper = toLatLng;
      // The Kotlin converter is wrapped in Function1Mapper so that it can serve as the Rx map
      // function applied to each coordinate.
      if (toLatLng != null) {
         mapper = new Function1Mapper(toLatLng);
      }

      return locations.map((Function)mapper);
   }
}

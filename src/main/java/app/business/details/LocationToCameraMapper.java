/*
 * Rx mapping function that centres the camera on a marker's position, with the zoom set relative
 * to the map's last reported bounds.
 */
package app.business.details;

import app.charging.model.BaseLocationMarker;
import app.map.bounds.BoundsChanged;
import com.google.android.gms.maps.model.LatLng;
import io.reactivex.functions.Function;

public final class LocationToCameraMapper<T, R> implements Function {
   public final MapViewModel mapController;

   public LocationToCameraMapper(MapViewModel mapController) {
      this.mapController = mapController;
   }

   @Override
   public Object apply(Object value) {
      BaseLocationMarker marker = (BaseLocationMarker)value;
      x1.m.b.i.d(marker, "it");
      LatLng latLng = marker.position;
      x1.m.b.i.c(latLng, "it.latLng");
      BoundsChanged bounds = this.mapController.lastBounds;
      x1.m.b.i.b(bounds);
      // Zoom is the last bounds' zoom plus the controller's minZoom, so 12 plus 2 gives 14.
      // lastBounds is dereferenced here, so it needs a value before any marker arrives.
      return new MapViewModel.CameraCenter(latLng, bounds.zoom + this.mapController.minZoom, true);
   }
}

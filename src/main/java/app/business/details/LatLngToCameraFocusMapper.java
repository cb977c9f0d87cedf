/*
 * Shared stateless Rx mapping function that turns each LatLng into a camera center at that point,
 * with a fixed zoom of 15 and the boolean flag set to true.
 */
package app.business.details;

import com.google.android.gms.maps.model.LatLng;
import io.reactivex.functions.Function;

public final class LatLngToCameraFocusMapper<T, R> implements Function {
   public static final LatLngToCameraFocusMapper INSTANCE = new LatLngToCameraFocusMapper<>();

   @Override
   public Object apply(Object value) {
      LatLng latLng = (LatLng)value;
      x1.m.b.i.d(latLng, "it");
      return new MapViewModel.CameraCenter(latLng, 15.0F, true);
   }
}

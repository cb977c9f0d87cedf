/*
 * Rx mapping function that turns an optional selected place into camera moves. A present place
 * yields one camera center on its converted coordinates at zoom 15; an absent place yields
 * nothing.
 */
package app.business.details;

import app.optional.Optional;
import com.google.android.gms.maps.model.LatLng;
import com.brinobex.domain.search.model.Place;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableNever;

public final class PlaceSelectionToCameraMapper<T, R> implements Function {
   public final MapViewModel mapController;

   public PlaceSelectionToCameraMapper(MapViewModel mapController) {
      this.mapController = mapController;
   }

   @Override
   public Object apply(Object value) {
      Optional optional = (Optional)value;
      x1.m.b.i.d(optional, "it");
      if (optional instanceof Optional.Some) {
         // The place's coordinates go through the controller's toLatLng converter before being
         // wrapped with the fixed zoom of 15 and the flag set to true.
         MapViewModel.CameraCenter center = new MapViewModel.CameraCenter((LatLng)this.mapController.toLatLng.invoke(((Place)((Optional.Some)optional).value).coordinates), 15.0F, true);
         return new io.reactivex.internal.operators.observable.ObservableJust<>(center);
      } else if (optional instanceof Optional.None) {
         // None maps to a stream that never emits, completes or fails, so no camera move results
         // and this inner stream stays open.
         Observable empty = ObservableNever.INSTANCE;
         return empty;
      } else {
         throw new kotlin.NoWhenBranchMatchedException();
      }
   }
}

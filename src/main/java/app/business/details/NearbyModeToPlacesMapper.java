/*
 * Rx mapping function that chooses where nearby search is centred from the switch mode. The first
 * mode checks location permission and loads the user's location; the second uses the current
 * place's coordinates.
 */
package app.business.details;

import app.ext.common.CommonExtensionsKt;
import com.brinobex.domain.search.model.Place;
import com.brinobex.presentation.mobile.widget.NearbyModeSwitch;
import io.reactivex.functions.Function;

public final class NearbyModeToPlacesMapper<T, R> implements Function {
   public final NearbyLocationsPresenter controller;

   public NearbyModeToPlacesMapper(NearbyLocationsPresenter controller) {
      this.controller = controller;
   }

   @Override
   public Object apply(Object value) {
      NearbyModeSwitch.Mode mode = (NearbyModeSwitch.Mode)value;
      x1.m.b.i.d(mode, "it");
      // Branching is on the ordinal, so reordering the Mode constants changes behaviour, and any
      // ordinal above 1 throws NoWhenBranchMatchedException.
      int ordinal = mode.ordinal();
      if (ordinal == 0) {
         return this.controller.checkPermission.check(1, false).flatMap(new UserLocationLoader<>(this));
      } else {
         if (ordinal == 1) {
            // currentPlace is dereferenced here, so the second mode needs a place to be set
            // already.
            Place place = this.controller.currentPlace;
            x1.m.b.i.b(place);
            return io.reactivex.Single.just(place.coordinates);
         } else {
            throw new kotlin.NoWhenBranchMatchedException();
         }
      }
   }
}

/*
 * Compares the id read from preferences with the deleted vehicle's id. On a match it returns the
 * preference repository's selectedVehicleId Single; otherwise it returns a Single of 0.
 */
package app.session;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ZeroIfMismatch<T, R> implements Function<Long, Single<Long>> {
   public final ResolveSelectedVehicle parent;

   public ZeroIfMismatch(ResolveSelectedVehicle parent) {
      super();
      this.parent = parent;
   }

   @Override
   public final Single<Long> apply(Long it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // Reaches the vehicle through ResolveSelectedVehicle and the Action that created it.
      long vehicleId = parent.parent.vehicle.id;
      Single<Long> result;
      if (it.longValue() == vehicleId) {
         result = parent.parent.outer.preferences.selectedVehicleId();
      } else {
         result = Single.just(0L);
         Intrinsics.checkNotNullExpressionValue(result, "Single.just(0)");
      }
      return result;
   }
}

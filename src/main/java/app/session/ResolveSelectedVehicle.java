/*
 * Runs after a vehicle delete. It ignores the deleted entity, takes the first id derived from the
 * preferences stream through LocalStatusToIdMapper, and hands that id to ZeroIfMismatch to compare
 * with the deleted vehicle's id.
 */
package app.session;

import app.charging.session.MyVehicleEntity;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ResolveSelectedVehicle<T, R> implements Function<MyVehicleEntity, Single<Long>> {
   public final DeleteVehicleImpl.Action parent;

   public ResolveSelectedVehicle(DeleteVehicleImpl.Action parent) {
      super();
      this.parent = parent;
   }

   @Override
   public final Single<Long> apply(MyVehicleEntity it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // firstOrError makes this a one-shot read; a preference stream that completes empty fails
      // the whole deletion chain.
      Single selected = parent.outer.preferences.
              observePreferences().map(LocalStatusToIdMapper.INSTANCE).firstOrError();
      Intrinsics.checkNotNullExpressionValue(selected, "myPreferenceRepository.r\u2026          .firstOrError()");
      return selected.flatMap(new ZeroIfMismatch<>(this));
   }
}

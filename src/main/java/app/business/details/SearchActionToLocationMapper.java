/*
 * Rx mapping function that turns an optional identifier into a Single charge point state. A
 * present id loads the first state from the controller's location stream; an absent id yields
 * ChargePointState.Unknown.
 */
package app.business.details;

import app.charging.session.ChargePointState;
import app.ext.common.CommonExtensionsKt;
import app.optional.Optional;
import app.time.duration.AvaId;
import io.reactivex.functions.Function;

public final class SearchActionToLocationMapper<T, R> implements Function {
   public final MapViewModel mapController;

   public SearchActionToLocationMapper(MapViewModel mapController) {
      this.mapController = mapController;
   }

   @Override
   public Object apply(Object value) {
      Optional optional = (Optional)value;
      x1.m.b.i.d(optional, "it");
      if (optional instanceof Optional.Some) {
         // The id's value and 0 are passed to the stream, and firstOrError keeps only the first
         // emission. It fails with NoSuchElementException if the stream completes without
         // emitting.
         return this.mapController.getLocation.stream(((AvaId)((Optional.Some)optional).value).value, 0L).firstOrError();
      } else if (optional instanceof Optional.None) {
         ChargePointState.Unknown unknown = ChargePointState.Unknown.INSTANCE;
         return new io.reactivex.internal.operators.single.SingleJust<>(unknown);
      } else {
         throw new kotlin.NoWhenBranchMatchedException();
      }
   }
}

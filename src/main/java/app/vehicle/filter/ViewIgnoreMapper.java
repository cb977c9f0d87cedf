/*
 * Stateless RxJava function, shared as one static instance, that drops each emitted Optional and
 * returns Unit, turning an optional-value stream into a plain trigger.
 */
package app.vehicle.filter;

import app.optional.Optional;
import io.reactivex.functions.Function;

import kotlin.Unit;

public final class ViewIgnoreMapper<T, R> implements Function {
   public static final ViewIgnoreMapper INSTANCE = new ViewIgnoreMapper();

   private Unit map(Optional value) {
      return Unit.INSTANCE;
   }

   @Override
   public Object apply(Object o) {
      return this.map((Optional)o);
   }
}

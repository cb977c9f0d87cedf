/*
 * Stateless RxJava function, shared as one static instance, that drops each emitted Edition and
 * returns Unit, so an edition stream can drive code that only needs a trigger.
 */
package app.vehicle.filter;

import app.charging.session.Edition;
import io.reactivex.functions.Function;

import kotlin.Unit;

public final class SingleIgnoreMapper<T, R> implements Function {
   public static final SingleIgnoreMapper INSTANCE = new SingleIgnoreMapper();

   private Unit map(Edition edition) {
      return Unit.INSTANCE;
   }

   @Override
   public Object apply(Object o) {
      return this.map((Edition)o);
   }
}

/*
 * Stateless RxJava function, shared as one static instance, that discards each pair it receives
 * and returns Unit, turning a stream of pairs into a bare signal.
 */
package app.vehicle.filter;

import io.reactivex.functions.Function;
import kotlin.Unit;

public final class PairIgnoreMapper<T, R> implements Function {
   public static final PairIgnoreMapper INSTANCE = new PairIgnoreMapper();

   private Unit map(u1.a.a.a pair) {
      return Unit.INSTANCE;
   }

   @Override
   public Object apply(Object o) {
      return this.map((u1.a.a.a)o);
   }
}

/*
 * Shared stateless Rx predicate that passes only detailed charge point states with at least one
 * EVSE. Every non-Detailed state, and any detailed state with an empty EVSE list, is dropped.
 */
package app.business.details;

import app.charging.session.ChargePointState;
import io.reactivex.functions.Predicate;

public final class NonEmptyStateFilter<T> implements Predicate {
   public static final NonEmptyStateFilter INSTANCE = new NonEmptyStateFilter<>();

   @Override
   public boolean test(Object value) {
      ChargePointState state = (ChargePointState)value;
      x1.m.b.i.d(state, "it");
      return state instanceof ChargePointState.Detailed && !((ChargePointState.Detailed)state).getEvses().isEmpty();
   }
}

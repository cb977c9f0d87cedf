/*
 * Wraps a BehaviorRelay as a one-argument Kotlin function reference to its accept method. This
 * lets code that expects a Function1 push values into the relay; each invoke forwards the value
 * and returns Unit.
 */
package app.business.details;

import app.time.duration.Millis;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ConsumerFunctionAdapter extends FunctionReferenceImpl implements Function1 {
   public ConsumerFunctionAdapter(com.jakewharton.rxrelay2.BehaviorRelay relay) {
      super(1, relay, com.jakewharton.rxrelay2.BehaviorRelay.class, "accept", "accept(Ljava/lang/Object;)V", 0);
   }

   @Override
   public Unit invoke(Object value) {
      ((com.jakewharton.rxrelay2.BehaviorRelay)this.receiver).accept(value);
      return Unit.INSTANCE;
   }
}

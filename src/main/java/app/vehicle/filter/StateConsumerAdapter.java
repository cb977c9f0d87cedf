/*
 * Kotlin function reference that forwards each filter result to a BehaviorRelay's accept, so a
 * Kotlin callback can feed the relay. The relay is kept as the reference's receiver.
 */
package app.vehicle.filter;

import app.vehicle.filter.ListPresenter.FilterResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class StateConsumerAdapter extends FunctionReferenceImpl implements Function1 {
   @Override
   public Object invoke(Object result) {
      this.forward((FilterResult)result);
      return Unit.INSTANCE;
   }

   public StateConsumerAdapter(com.jakewharton.rxrelay2.BehaviorRelay relay) {
      // Arity 1, the method name and the JVM signature for accept(Object) returning void describe
      // the referenced method for reflection and equality.
      super(1, relay, com.jakewharton.rxrelay2.BehaviorRelay.class, "accept", "accept(Ljava/lang/Object;)V", 0);
   }

   private void forward(FilterResult result) {
      ((com.jakewharton.rxrelay2.BehaviorRelay)this.receiver).accept(result);
   }
}

package app.vehicle.filter;

import app.vehicle.filter.ListPresenter.FilterResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateConsumerAdapter extends x1.m.b.h implements Function1 {
   @Override
   public Unit invoke(FilterResult result) {
      this.forward(result);
      return Unit.INSTANCE;
   }

   public StateConsumerAdapter(g.j.b.b relay) {
      super(1, relay, g.j.b.b.class, "accept", "accept(Ljava/lang/Object;)V", 0);
   }

   /**
    * Pushes the result into the relay so that its subscribers receive it.
    */
   private void forward(FilterResult result) {
      ((g.j.b.b)this.b_5).accept(result);
   }
}

/*
 * Adapts a Kotlin one-argument function to an Rx Consumer, calling the function once with each
 * value the consumer receives.
 */
package app.business.details;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class FunctionConsumer2 implements Consumer {
   public final Function1 function;

   public FunctionConsumer2(Function1 function) {
      this.function = function;
   }

   @Override
   public final void accept(Object value) {
      x1.m.b.i.c(this.function.invoke(value), "invoke(...)");
   }
}

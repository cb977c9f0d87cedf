package app.business.details;

import kotlin.jvm.functions.Function1;

/**
 * Rx consumer wrapper; the function's result must not be null, which the call checks.
 */
public final class FunctionConsumer2 implements v1.c.h0.e {
   public final Function1 function;

   public FunctionConsumer2(Function1 function) {
      this.function = function;
   }

   @Override
   public final void accept(Object value) {
      x1.m.b.i.c(this.function.invoke(value), "invoke(...)");
   }
}

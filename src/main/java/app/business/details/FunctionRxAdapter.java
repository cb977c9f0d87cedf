package app.business.details;

import kotlin.jvm.functions.Function1;

/**
 * Lets a Kotlin function be used where an Rx mapper is expected.
 */
public final class FunctionRxAdapter implements v1.c.h0.k {
   public final Function1 function;

   public FunctionRxAdapter(Function1 function) {
      this.function = function;
   }

   @Override
   public final Object apply(Object value) {
      return this.function.invoke(value);
   }
}

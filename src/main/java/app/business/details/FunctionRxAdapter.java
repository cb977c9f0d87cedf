/*
 * Adapts a Kotlin one-argument function to an Rx Function, so each applied value is passed to it
 * and its result is returned unchanged.
 */
package app.business.details;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class FunctionRxAdapter implements Function {
   public final Function1 function;

   public FunctionRxAdapter(Function1 function) {
      this.function = function;
   }

   @Override
   public final Object apply(Object value) {
      return this.function.invoke(value);
   }
}

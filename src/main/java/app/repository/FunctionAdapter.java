/*
 * Lets a Kotlin one-argument function be used where RxJava expects a Function, by forwarding each
 * apply call to invoke.
 */
package app.repository;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class FunctionAdapter implements Function {
  public final Function1 function;

  public FunctionAdapter(Function1 function) {
    this.function = function;
  }

  @Override 
  public final Object apply(Object obj) {
    return this.function.invoke(obj);
  }
}

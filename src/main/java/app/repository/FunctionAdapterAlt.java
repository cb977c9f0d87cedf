/*
 * Forwards each RxJava apply call to the wrapped Kotlin function's invoke and returns its result
 * unchanged.
 */
package app.repository;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class FunctionAdapterAlt implements Function {
  public final Function1 function;

  public FunctionAdapterAlt(Function1 function) {
    this.function = function;
  }

  @Override 
  public final Object apply(Object obj) {
    return this.function.invoke(obj);
  }
}

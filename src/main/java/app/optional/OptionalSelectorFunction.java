/*
 * One-argument Kotlin lambda (arity passed to super as 1) that forwards its argument to the owning
 * OptionalSelector's function and returns the result.
 */
package app.optional;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OptionalSelectorFunction extends Lambda implements Function1 {
  public OptionalSelectorFunction(OptionalSelector owner) {
    super(1);

    this.owner = owner;
  }

  @Override
  public final Object invoke(Object obj) {
    return owner.function.invoke(obj);
  }

  public final OptionalSelector owner;
}

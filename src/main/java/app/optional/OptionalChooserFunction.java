/*
 * One-argument Kotlin lambda (arity passed to super as 1) that forwards its argument to the owning
 * OptionalChooser's function and returns the result.
 */
package app.optional;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OptionalChooserFunction extends Lambda implements Function1 {
  public OptionalChooserFunction(OptionalChooser owner) {
    super(1);

    this.owner = owner;
  }

  @Override
  public final Object invoke(Object obj) {
    return owner.function.invoke(obj);
  }

  public final OptionalChooser owner;
}

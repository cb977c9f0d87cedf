/*
 * One-argument Kotlin lambda that forwards its argument to the owning OptionalResolver's function
 * and returns the Required it produces.
 */
package app.optional;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OptionalResolverFunction extends Lambda implements Function1 {
  public OptionalResolverFunction(OptionalResolver owner) {
    super(1);

    this.owner = owner;
  }

  @Override
  public final Object invoke(Object obj) {
    return owner.function.invoke(obj);
  }

  public final OptionalResolver owner;
}

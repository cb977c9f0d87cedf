/*
 * Calls fold on a Required value with a function that forwards to this resolver's function. The
 * wrapped function returns a Required, so the result of fold is cast back to Required.
 */
package app.optional;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

import x1.m.b.i;

public final class OptionalResolver<T, R> implements Function<Required<? extends T>, Required<R>> {

  public final Function1<T, Required<R>> function;

  public OptionalResolver(Function1<T, Required<R>> function) {
    this.function = function;
  }

  @Override
  public Required<R> apply(Required<? extends T> it) {
    i.d(it, "it");

    return (Required<R>) it.fold(new OptionalResolverFunction(this));
  }
}

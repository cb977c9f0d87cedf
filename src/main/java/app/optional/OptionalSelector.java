/*
 * Calls fold on a Required value with an OptionalSelectorFunction that forwards to this selector's
 * function, and returns whatever fold returns.
 */
package app.optional;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

import x1.m.b.i;

public final class OptionalSelector<T, R> implements Function<Required<? extends T>, Object> {

  public final Function1<T, R> function;

  public OptionalSelector(Function1<T, R> function) {
    this.function = function;
  }

  @Override
  public Object apply(Required<? extends T> it) {
    i.d(it, "it");

    return it.fold(new OptionalSelectorFunction(this));
  }
}

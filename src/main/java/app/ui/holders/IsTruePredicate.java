/*
 * Passes values that are Boolean true; the input is cast and unboxed, so it must be a non-null
 * Boolean.
 */
package app.ui.holders;

import io.reactivex.functions.Predicate;
import org.jetbrains.annotations.NotNull;

public final class IsTruePredicate<T> implements Predicate {

  public static final IsTruePredicate INSTANCE = new IsTruePredicate<>();

  @Override
  public final boolean test(@NotNull Object it) {
    return (Boolean) it;
  }
}

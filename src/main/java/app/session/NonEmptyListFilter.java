/*
 * Predicate that passes only lists with at least one element; a non-List input fails the cast with
 * ClassCastException.
 */
package app.session;

import io.reactivex.functions.Predicate;
import java.util.Collection;
import java.util.List;
import x1.m.b.i;

public final class NonEmptyListFilter<T> implements Predicate {
  public static final NonEmptyListFilter INSTANCE = new NonEmptyListFilter<>();

  @Override
  public boolean test(Object o) {
    Collection collection = (List) o;
    i.d(collection, "it");
    return !collection.isEmpty();
  }
}

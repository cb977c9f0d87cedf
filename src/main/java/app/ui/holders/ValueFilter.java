/*
 * Rx predicate that passes values only while the shared BooleanRef is false; the flag is read at
 * each test, so a change made elsewhere applies to the next value.
 */
package app.ui.holders;

import io.reactivex.functions.Predicate;

public final class ValueFilter<T> implements Predicate<Object> {
  public final kotlin.jvm.internal.Ref.BooleanRef state;

  public ValueFilter(final kotlin.jvm.internal.Ref.BooleanRef state) {
    this.state = state;
  }

  @Override
  public final boolean test(final Object it) {
    return true ^ state.element;
  }
}

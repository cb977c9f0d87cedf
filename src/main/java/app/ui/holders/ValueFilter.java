package app.ui.holders;

public final class ValueFilter<T> implements v1.c.h0.m<Object> {
  public final kotlin.jvm.internal.Ref.BooleanRef state;

  public ValueFilter(final kotlin.jvm.internal.Ref.BooleanRef state) {
    this.state = state;
  }

  @Override
  public final boolean test(final Object it) {
    // Passes values only while the state flag is false.
    return true ^ state.element;
  }
}

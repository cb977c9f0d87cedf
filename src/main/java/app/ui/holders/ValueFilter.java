package app.ui.holders;

public final class ValueFilter<T> implements v1.c.h0.m<Object> {
  public final x1.m.b.n state;

  public ValueFilter(final x1.m.b.n state) {
    this.state = state;
  }

  @Override
  public final boolean test(final Object it) {
    // Passes values only while the state flag is false.
    return true ^ state.a;
  }
}

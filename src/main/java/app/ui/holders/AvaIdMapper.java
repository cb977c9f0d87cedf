package app.ui.holders;

import app.time.duration.AvaId;

public final class AvaIdMapper<T, R> implements v1.c.h0.k {

  public final AvaId avaId;

  public AvaIdMapper(final AvaId ava) {
    this.avaId = ava;
  }

  @Override
  public final AvaId apply(final Object it) {
    // Ignores its input and always emits the same id, turning click events into that id.
    return avaId;
  }
}

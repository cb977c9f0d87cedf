/*
 * Rx mapping function that ignores its input and always returns the id it was built with, turning
 * each event into that id.
 */
package app.ui.holders;

import app.time.duration.AvaId;
import io.reactivex.functions.Function;

public final class AvaIdMapper<T, R> implements Function {

  public final AvaId avaId;

  public AvaIdMapper(final AvaId ava) {
    this.avaId = ava;
  }

  @Override
  public final AvaId apply(final Object it) {
    return avaId;
  }
}

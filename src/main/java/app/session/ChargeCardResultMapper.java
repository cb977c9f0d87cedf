/*
 * Wraps a ChargerState.Present in Required.Present; any other input type fails the cast with
 * ClassCastException.
 */
package app.session;

import app.charging.session.ChargerState;
import app.optional.Required;
import io.reactivex.functions.Function;
import x1.m.b.i;

public final class ChargeCardResultMapper<T, R> implements Function {
  public static final ChargeCardResultMapper INSTANCE = new ChargeCardResultMapper<>();

  @Override
  public Object apply(Object o) {
    ChargerState.Present card = (ChargerState.Present) o;
    i.d(card, "it");
    return new Required.Present<>(card);
  }
}

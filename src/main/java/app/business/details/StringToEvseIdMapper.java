/*
 * Shared stateless Rx mapping function that wraps each incoming string in an EvseId, with no
 * trimming or validation of the text.
 */
package app.business.details;

import app.time.duration.EvseId;
import io.reactivex.functions.Function;

public final class StringToEvseIdMapper<T, R> implements Function {
   public static final StringToEvseIdMapper INSTANCE = new StringToEvseIdMapper<>();

   @Override
   public Object apply(Object value) {
      String text = (String)value;
      x1.m.b.i.d(text, "it");
      return new EvseId(text);
   }
}

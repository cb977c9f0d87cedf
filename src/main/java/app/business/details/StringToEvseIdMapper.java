package app.business.details;

import app.time.duration.EvseId;

public final class StringToEvseIdMapper<T, R> implements v1.c.h0.k {
   /**
    * Wraps each emitted string as an EvseId; the string is not validated.
    */
   public static final StringToEvseIdMapper INSTANCE = new StringToEvseIdMapper<>();

   @Override
   public Object apply(Object value) {
      String text = (String)value;
      x1.m.b.i.d(text, "it");
      return new EvseId(text);
   }
}

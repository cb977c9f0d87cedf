/*
 * Wraps two durations from Durations as Millis: a fifteen-minute filter value and a five-second
 * check value.
 */
package app.config;

import app.time.duration.Millis;

public final class Defaults {
   public static final Millis DEFAULT_CHECK;
   public static final Millis DEFAULT_FILTER;

   static {
      DEFAULT_FILTER = new Millis(Durations.FIFTEEN_MINUTES);
      DEFAULT_CHECK = new Millis(Durations.FIVE_SECONDS);
   }
}

/*
 * Base millisecond units: a minute is 60000 ms and an hour is 3600000 ms; ONE_MINUTE is assigned
 * first because ONE_HOUR is computed from it.
 */
package app.config;

public final class TimeConstants {
   public static final long ONE_HOUR;
   public static final long ONE_MINUTE;
   public static final int NONE_INT = 0;

   static {
      ONE_MINUTE = (long)60 * 1000L;
      ONE_HOUR = ONE_MINUTE * (long)60;
   }
}

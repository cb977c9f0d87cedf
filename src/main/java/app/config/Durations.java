/*
 * Derives millisecond durations from TimeConstants in a static initializer; TimeConstants is
 * initialized on first access, so its minute and hour values are ready here.
 */
package app.config;

public final class Durations {
   public static final long FIFTEEN_MINUTES;
   public static final long FIVE_SECONDS;
   public static final long HALF_HOUR;
   public static final long HALF_HOUR_ALT;
   public static final long ONE_DAY;
   /** How long a backend answer stays in the cache before it is fetched again. */
   public static final long CACHE_DURATION;
   public static final long DEFAULT_CACHE_DURATION;
   public static final long VEHICLES_CACHE_DURATION;

   static {
      // 15 * 60000 gives 900000 ms.
      FIFTEEN_MINUTES = TimeConstants.ONE_MINUTE * (long)15;
      FIVE_SECONDS = 5 * 1000L;
      HALF_HOUR = TimeConstants.ONE_MINUTE * (long)30;
      HALF_HOUR_ALT = TimeConstants.ONE_MINUTE * (long)30;
      ONE_DAY = TimeConstants.ONE_HOUR * (long)24;
      // All three cache durations equal HALF_HOUR_ALT, which is 30 * 60000 = 1800000 ms.
      CACHE_DURATION = HALF_HOUR_ALT;
      DEFAULT_CACHE_DURATION = HALF_HOUR_ALT;
      VEHICLES_CACHE_DURATION = HALF_HOUR_ALT;
   }
}

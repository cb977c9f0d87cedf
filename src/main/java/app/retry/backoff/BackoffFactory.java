/*
 * Builds an ExponentialBackoff from a retry count, base delay, multiplier and time unit.
 */
package app.retry.backoff;

import java.util.concurrent.TimeUnit;

public interface BackoffFactory {

    ExponentialBackoff create(int retries, long base, long multiplier, TimeUnit units);
}

/*
 * Supplies the factor that ExponentialBackoff multiplies its squared term by, read once per
 * computed delay.
 */
package app.retry.backoff;

public interface Jitter {

  double get();
}

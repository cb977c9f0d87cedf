/*
 * Each call draws from its own Random; for example, nextDouble 0.5 gives 0.5 % 0.3 ≈ 0.2, so the
 * factor is about 1.05.
 */
package app.retry.backoff;

import java.util.Random;

/**
 * Jitter factor between 0.85 and 1.15.
 */
public final class RandomJitter implements Jitter {

  public final Random random = new Random();

  @Override
  public double get() {
    return 0.85 + random.nextDouble() % 0.3F;
  }
}

/*
 * Samples RandomJitter ten thousand times and requires every factor to lie in [0.85, 1.15).
 */
package app.retry.backoff;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RandomJitterTest {

    @Test
    public void factorStaysWithinFifteenPercentOfTheDelay() {
        RandomJitter jitter = new RandomJitter();
        for (int i = 0; i < 10_000; i++) {
            double factor = jitter.get();
            assertTrue("factor " + factor, factor >= 0.85 && factor < 1.15);
        }
    }
}

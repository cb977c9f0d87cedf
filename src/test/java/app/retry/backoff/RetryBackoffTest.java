/*
 * Drives FixedBackoff and ExponentialBackoff on a TestScheduler, so virtual time decides when each
 * resubscription happens and no test sleeps. failing() counts subscriptions and throws IOException
 * until a set number of them has been made, so each test can read off how many retries ran.
 * delayFor is also called directly to check the computed waits.
 */
package app.retry.backoff;

import static org.junit.Assert.assertEquals;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.TestScheduler;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/**
 * Retry with back-off as the network calls use it: retryWhen(handler) resubscribes after the
 * handler's delay, at most maxRetries times, and then completes.
 */
public class RetryBackoffTest {

    private final TestScheduler scheduler = new TestScheduler();

    /**
     * Each subscription increments the counter first, so the counter equals the attempts made,
     * including the first.
     */
    private Observable<String> failing(final AtomicInteger subscriptions, final int failuresBeforeSuccess) {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                if (subscriptions.incrementAndGet() <= failuresBeforeSuccess) {
                    throw new IOException("offline");
                }
                return "ok";
            }
        });
    }

    @Test
    public void fixedBackoffWaitsItsDelayBeforeEachRetryAndStopsAfterMaxRetries() {
        AtomicInteger subscriptions = new AtomicInteger();
        // With Integer.MAX_VALUE failures the source never succeeds.
        TestObserver<String> observer = failing(subscriptions, Integer.MAX_VALUE)
                .retryWhen(new FixedBackoff(2, 100, TimeUnit.MILLISECONDS, scheduler))
                .test();

        assertEquals(1, subscriptions.get());
        // At 99 ms the first 100 ms delay has not yet elapsed.
        scheduler.advanceTimeBy(99, TimeUnit.MILLISECONDS);
        assertEquals("no retry before the delay", 1, subscriptions.get());
        scheduler.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        assertEquals(2, subscriptions.get());
        scheduler.advanceTimeBy(100, TimeUnit.MILLISECONDS);
        // At 200 ms the second and last retry has run: one subscription plus two retries makes
        // three.
        assertEquals(3, subscriptions.get());

        // Retries used up: the stream completes without the error and without a value.
        scheduler.advanceTimeBy(10, TimeUnit.SECONDS);
        assertEquals(3, subscriptions.get());
        observer.assertNoErrors().assertNoValues().assertComplete();
    }

    @Test
    public void aSuccessfulRetryDeliversTheValue() {
        AtomicInteger subscriptions = new AtomicInteger();
        TestObserver<String> observer = failing(subscriptions, 1)
                .retryWhen(new FixedBackoff(3, 50, TimeUnit.MILLISECONDS, scheduler))
                .test();

        // One failure, then the retry after 50 ms succeeds on the second subscription.
        scheduler.advanceTimeBy(50, TimeUnit.MILLISECONDS);
        observer.assertValue("ok").assertComplete();
        assertEquals(2, subscriptions.get());
    }

    @Test
    public void exponentialBackoffGrowsWithTheSquareOfTheAttemptAndAddsTheBaseOnlyFirst() {
        // A jitter of exactly 1.0 leaves every delay unscaled, so the expected numbers are exact.
        Jitter none = new Jitter() {
            @Override
            public double get() {
                return 1.0;
            }
        };
        ExponentialBackoff backoff = new ExponentialBackoff(5, 1000, 100, TimeUnit.MILLISECONDS, none, scheduler);

        // The 1000 is added only on attempt 1, and 100 is multiplied by the attempt squared: 100 ×
        // 1 + 1000 = 1100, 100 × 4 = 400, 100 × 9 = 900.
        assertEquals(1100, backoff.delayFor(1));
        assertEquals(400, backoff.delayFor(2));
        assertEquals(900, backoff.delayFor(3));
    }

    @Test
    public void negativeDelaysBecomeTheLongestWaitAndNoLimitMeansUnlimitedRetries() {
        // A delay of -1 becomes Long.MAX_VALUE, and a retry limit of 0 becomes Integer.MAX_VALUE.
        assertEquals(Long.MAX_VALUE, new FixedBackoff(1, -1, TimeUnit.SECONDS, scheduler).delayFor(1));
        assertEquals(Integer.MAX_VALUE, new FixedBackoff(0, 10, TimeUnit.SECONDS, scheduler).maxRetries);
    }
}

/*
 * Creates ExponentialBackoff instances, each with a new RandomJitter and the provider's
 * computation scheduler, so their retry timers run on that scheduler.
 */
package app.retry.backoff;

import app.scheduler.SchedulerProvider;

import java.util.concurrent.TimeUnit;

import x1.m.b.i;

public final class ExponentialBackoffFactory implements BackoffFactory {

    public final SchedulerProvider schedulers;

    public ExponentialBackoffFactory(SchedulerProvider rxSchedulers) {
        i.d(rxSchedulers, "rxSchedulers");
        this.schedulers = rxSchedulers;
    }

    @Override
    public ExponentialBackoff create(int maxRetries, long baseDelay, long multiplier,
                                     TimeUnit units) {
        i.d( units, "units");
        // A maxRetries of zero or less means unlimited retries, because RetryBackoff stores it as
        // Integer.MAX_VALUE.
        return new ExponentialBackoff(
                maxRetries,
                baseDelay,
                multiplier,
                units,
                new RandomJitter(),
                this.schedulers.getComputationScheduler()
        );
    }
}

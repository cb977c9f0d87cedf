package app.scheduler;

import v1.c.w;

/**
 * Supplies background schedulers only; nothing here returns the main thread.
 */
public interface SchedulerProvider {
    w getComputationScheduler();

    w getIoScheduler();

    w getNewThreadScheduler();
}

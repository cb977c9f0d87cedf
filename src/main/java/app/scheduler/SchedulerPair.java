package app.scheduler;

import v1.c.w;

/**
 * Pairs a background scheduler with the main-thread scheduler.
 */
public interface SchedulerPair {
    w getComputationScheduler();

    w getMainThreadScheduler();
}

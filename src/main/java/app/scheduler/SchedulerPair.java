package app.scheduler;

import io.reactivex.Scheduler;

/**
 * Pairs a background scheduler with the main-thread scheduler.
 */
public interface SchedulerPair {
    Scheduler getComputationScheduler();

    Scheduler getMainThreadScheduler();
}

/*
 * Pairs a computation scheduler with the main-thread scheduler. The default methods are short
 * aliases that implementers need not override.
 */
package app.scheduler;

import io.reactivex.Scheduler;

public interface SchedulerPair {
    Scheduler getComputationScheduler();

    Scheduler getMainThreadScheduler();

    /** Same as {@link #getComputationScheduler()}. */
    default Scheduler computation() {
        return getComputationScheduler();
    }

    /** Same as {@link #getMainThreadScheduler()}. */
    default Scheduler mainThread() {
        return getMainThreadScheduler();
    }
}

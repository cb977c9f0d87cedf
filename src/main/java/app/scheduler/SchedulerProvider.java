/*
 * Supplies computation, IO and new-thread schedulers. Only computation and IO have short aliases,
 * so new-thread work calls getNewThreadScheduler.
 */
package app.scheduler;

import io.reactivex.Scheduler;

public interface SchedulerProvider {
    Scheduler getComputationScheduler();

    Scheduler getIoScheduler();

    Scheduler getNewThreadScheduler();

    /** Same as {@link #getComputationScheduler()}. */
    default Scheduler computation() {
        return getComputationScheduler();
    }

    /** Same as {@link #getIoScheduler()}. */
    default Scheduler io() {
        return getIoScheduler();
    }
}

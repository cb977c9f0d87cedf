/*
 * Stateless singleton SchedulerProvider backed by RxJava's Schedulers, looked up on each call.
 * Computation uses a fixed pool sized to the CPU count, io uses a pool that grows as needed, and
 * newThread starts a new thread for each worker.
 */
package app.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import x1.m.b.i;

public final class ThreadSchedulers implements SchedulerProvider {
    public static final ThreadSchedulers INSTANCE = new ThreadSchedulers();

    @Override // app.scheduler.SchedulerProvider
    public Scheduler getComputationScheduler() {
        Scheduler computation = Schedulers.computation();
        i.c(computation, "Schedulers.computation()");
        return computation;
    }

    @Override // app.scheduler.SchedulerProvider
    public Scheduler getIoScheduler() {
        Scheduler io = Schedulers.io();
        i.c(io, "Schedulers.io()");
        return io;
    }

    @Override // app.scheduler.SchedulerProvider
    public Scheduler getNewThreadScheduler() {
        Scheduler newThread = Schedulers.newThread();
        i.c(newThread, "Schedulers.newThread()");
        return newThread;
    }
}

/*
 * Stateless singleton SchedulerPair that hands out RxJava's computation scheduler and RxAndroid's
 * main-thread scheduler. Each getter looks its scheduler up on every call, so hooks installed
 * through RxJavaPlugins or RxAndroidPlugins still apply after INSTANCE exists.
 */
package app.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import x1.m.b.i;

public final class ComputationMainSchedulers implements SchedulerPair {
    public static final ComputationMainSchedulers INSTANCE = new ComputationMainSchedulers();

    @Override // app.scheduler.SchedulerPair
    public Scheduler getComputationScheduler() {
        Scheduler computation = Schedulers.computation();
        i.c(computation, "Schedulers.computation()");
        return computation;
    }

    @Override // app.scheduler.SchedulerPair
    public Scheduler getMainThreadScheduler() {
        Scheduler mainThread = AndroidSchedulers.mainThread();
        i.c(mainThread, "AndroidSchedulers.mainThread()");
        return mainThread;
    }
}

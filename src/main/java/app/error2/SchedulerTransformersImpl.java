package app.error2;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;

/**
 * The delay transformer uses delayMillis from the constructor, while the debounce transformer
 * always uses 1000 ms regardless of it.
 */
public final class SchedulerTransformersImpl implements SchedulerTransformers {
    public final long delayMillis;
    public final Scheduler uiScheduler;
    public final Scheduler workerScheduler;

    public SchedulerTransformersImpl(long delayMillis, Scheduler ui, Scheduler worker) {
        x1.m.b.i.d(ui, "ui");
        x1.m.b.i.d(worker, "worker");
        this.delayMillis = delayMillis;
        this.uiScheduler = ui;
        this.workerScheduler = worker;
    }

    @Override
    public <T> v1.c.u<T, T> delayTransformer() {
        return new v1.c.u<T, T>() {
            @Override
            public final v1.c.t<T> a(Observable<T> it) {
                x1.m.b.i.d(it, "it");
                // Only the worker scheduler is used here, and the ui scheduler is left untouched.
                v1.c.t<T> delayed = it.r(SchedulerTransformersImpl.this.delayMillis, TimeUnit.MILLISECONDS, SchedulerTransformersImpl.this.workerScheduler);
                return delayed;
            }
        };
    }

    @Override
    public <T> v1.c.u<? super T, T> debounceTransformer() {
        return new v1.c.u<T, T>() {
            @Override
            public final v1.c.t<T> a(Observable<T> it) {
                x1.m.b.i.d(it, "it");
                // This is the same call as the delay transformer but with a fixed 1000 ms. The
                // result is then also passed to S with the ui scheduler.
                v1.c.t<T> debounced = it.r(1000L, TimeUnit.MILLISECONDS, SchedulerTransformersImpl.this.workerScheduler).S(SchedulerTransformersImpl.this.uiScheduler);
                return debounced;
            }
        };
    }
}

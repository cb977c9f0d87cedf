/*
 * Builds RxJava transformers bound to the delay and schedulers given at construction. Each call
 * returns a new anonymous transformer, and all of them share only the immutable fields. The
 * delaying one shifts items on the worker scheduler by delayMillis; the debouncing one passes an
 * item on only after a quiet gap.
 */
package app.error2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;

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
    public <T> ObservableTransformer<T, T> delayTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public final ObservableSource<T> apply(Observable<T> it) {
                x1.m.b.i.d(it, "it");
                // Items are re-emitted on the worker scheduler with no observeOn after it, so
                // downstream work runs there. Errors are forwarded at once, not delayed. For
                // example, with delayMillis 300 an item arriving at t=0 is passed on at about
                // t=300.
                ObservableSource<T> delayed = it.delay(SchedulerTransformersImpl.this.delayMillis, TimeUnit.MILLISECONDS, SchedulerTransformersImpl.this.workerScheduler);
                return delayed;
            }
        };
    }

    @Override
    public <T> ObservableTransformer<? super T, T> debounceTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public final ObservableSource<T> apply(Observable<T> it) {
                x1.m.b.i.d(it, "it");
                // This debounces on the worker scheduler with a fixed 1000 ms. The
                // result is then also passed to observeOn with the ui scheduler.
                ObservableSource<T> debounced = it.debounce(1000L, TimeUnit.MILLISECONDS, SchedulerTransformersImpl.this.workerScheduler).observeOn(SchedulerTransformersImpl.this.uiScheduler);
                // Items arriving 200 ms apart keep restarting the 1000 ms window, so only the last
                // item of a burst is emitted, 1000 ms after it arrived.
                return debounced;
            }
        };
    }
}

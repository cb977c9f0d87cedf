/*
 * Builds a new SchedulerTransformersImpl on each get() call, reading the delay, ui scheduler and
 * worker scheduler from their providers at that moment.
 */
package app.error2;

import io.reactivex.Scheduler;

public final class SchedulerTransformersFactory implements w1.a.a {
    public final w1.a.a<Long> delayMillisProvider;
    public final w1.a.a<Scheduler> uiSchedulerProvider;
    public final w1.a.a<Scheduler> workerSchedulerProvider;

    public SchedulerTransformersFactory(w1.a.a<Long> delayMillisProvider, w1.a.a<Scheduler> uiSchedulerProvider, w1.a.a<Scheduler> workerSchedulerProvider) {
        this.delayMillisProvider = delayMillisProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
        this.workerSchedulerProvider = workerSchedulerProvider;
    }

    @Override
    public Object get() {
        // longValue() unboxes the provider's Long, so a null from that provider would throw
        // NullPointerException here.
        return new SchedulerTransformersImpl(delayMillisProvider.get().longValue(), uiSchedulerProvider.get(), workerSchedulerProvider.get());
    }
}

/*
 * Creates a new ChargePointDetailsAdapter on each get() call, fetching the tracker and both
 * schedulers from the three stored objects each time, so adapters are never shared.
 */
package app.ui.adapter;

import app.charging.events.EventTracker;

import io.reactivex.Scheduler;
import w1.a.a;

public final class ChargePointDetailsAdapterFactory implements a {
    public final a<EventTracker> contextProvider;
    public final a<Scheduler> schedulerProvider;
    public final a<Scheduler> mainSchedulerProvider;

    public ChargePointDetailsAdapterFactory(
            a<EventTracker> contextProvider,
            a<Scheduler> schedulerProvider,
            a<Scheduler> mainSchedulerProvider
    ) {
        this.contextProvider = contextProvider;
        this.schedulerProvider = schedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    @Override
    public Object get() {
        // Order matters: the second object feeds ioScheduler and the third mainScheduler, and
        // since both are typed Scheduler the compiler cannot catch a swap.
        return new ChargePointDetailsAdapter(
                contextProvider.get(),
                schedulerProvider.get(),
                mainSchedulerProvider.get()
        );
    }
}

/*
 * Creates a fresh LocationAdapter on each get() call, taking the address formatter, connector
 * status mapper and two schedulers from the four stored objects at that moment.
 */
package app.ui.adapter;

import app.booking.support.AddressFormatter;
import app.charging.tariff.ConnectorStatusMapper;

import io.reactivex.Scheduler;
import w1.a.a;

public final class LocationAdapterFactory implements a {
    /**
     * Despite its name, this field supplies the AddressFormatter, and resourcesProvider supplies
     * the ConnectorStatusMapper.
     */
    public final a<AddressFormatter> contextProvider;
    public final a<ConnectorStatusMapper> resourcesProvider;
    public final a<Scheduler> ioSchedulerProvider;
    public final a<Scheduler> uiSchedulerProvider;

    public LocationAdapterFactory(
            a<AddressFormatter> contextProvider,
            a<ConnectorStatusMapper> resourcesProvider,
            a<Scheduler> ioSchedulerProvider,
            a<Scheduler> uiSchedulerProvider
    ) {
        this.contextProvider = contextProvider;
        this.resourcesProvider = resourcesProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
    }

    @Override
    public Object get() {
        // Order matches the constructor: ioSchedulerProvider feeds ioScheduler and
        // uiSchedulerProvider feeds mainScheduler.
        return new LocationAdapter(
                contextProvider.get(),
                resourcesProvider.get(),
                ioSchedulerProvider.get(),
                uiSchedulerProvider.get()
        );
    }
}

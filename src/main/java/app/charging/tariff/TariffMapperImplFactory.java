/*
 * Creates a new TariffMapperImpl on each get() call from the current ui Scheduler, Resources and
 * ConnectorsGroupMapper providers. They are passed in the order the TariffMapperImpl constructor
 * expects.
 */
package app.charging.tariff;

import android.content.res.Resources;

import io.reactivex.Scheduler;

public final class TariffMapperImplFactory implements w1.a.a {
    public final w1.a.a<ConnectorsGroupMapper> mapper;
    public final w1.a.a<Resources> resources;
    public final w1.a.a<Scheduler> uiScheduler;

    public TariffMapperImplFactory(w1.a.a<Scheduler> uiScheduler, w1.a.a<Resources> resources, w1.a.a<ConnectorsGroupMapper> mapper) {
        this.uiScheduler = uiScheduler;
        this.resources = resources;
        this.mapper = mapper;
    }

    @Override // w1.a.a
    public Object get() {
        return new TariffMapperImpl(this.uiScheduler.get(), this.resources.get(), this.mapper.get());
    }
}

package app.repository;

import app.charging.dao.SchedulePartDao;

import javax.inject.Provider;

/**
 * Each get() returns a new SchedulePartRepository built from both providers. No instance is shared
 * between calls.
 */
public final class ResourceFactory implements Provider {
    public final Provider<g.i.f.k> preferencesProvider;
    public final Provider<SchedulePartDao> notifierProvider;

    public ResourceFactory(Provider<g.i.f.k> provider, Provider<SchedulePartDao> provider2) {
        this.preferencesProvider = provider;
        this.notifierProvider = provider2;
    }

    @Override
    public Object get() {
        return new SchedulePartRepository(this.preferencesProvider.get(), this.notifierProvider.get());
    }
}

package app.repository;

import app.charging.dao.SchedulePartDao;

import javax.inject.Provider;

/**
 * Each get() returns a new SchedulesRepositoryImpl built from both providers. No instance is shared
 * between calls.
 */
public final class ResourceFactory implements Provider {
    public final Provider<com.google.gson.Gson> preferencesProvider;
    public final Provider<SchedulePartDao> notifierProvider;

    public ResourceFactory(Provider<com.google.gson.Gson> provider, Provider<SchedulePartDao> provider2) {
        this.preferencesProvider = provider;
        this.notifierProvider = provider2;
    }

    @Override
    public Object get() {
        return new SchedulesRepositoryImpl(this.preferencesProvider.get(), this.notifierProvider.get());
    }
}

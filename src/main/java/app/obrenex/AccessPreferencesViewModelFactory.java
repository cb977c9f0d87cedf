/*
 * Dependency-injection provider for the access-preferences view model. It holds one provider per
 * constructor argument and resolves all six only when get is called, so nothing is created at
 * construction time.
 */
package app.obrenex;

import android.app.Application;

import app.chargepoint.usecase.CardSource;
import app.chargepoint.usecase.CardsLoader;

import app.charging.events.EventTracker;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Builds a new ObreNexViewModel on each get, pulling every dependency fresh from its
 * provider.
 */
public final class AccessPreferencesViewModelFactory implements Provider {
    public final Provider<Application> applicationProvider;
    public final Provider<CardSource> tokenResultSourceProvider;
    public final Provider<CardsLoader> tokenResultMapperProvider;
    public final Provider<EventTracker> analyticsProvider;
    public final Provider<Scheduler> ioSchedulerProvider;
    public final Provider<Scheduler> uiSchedulerProvider;

    /**
     * The constructor takes its arguments in a different order from the field declarations:
     * application, io scheduler, ui scheduler, analytics, card source, cards loader. Callers must
     * pass them in this order. Both schedulers share one type, so the compiler would not catch a
     * swap.
     */
    public AccessPreferencesViewModelFactory(Provider<Application> provider, Provider<Scheduler> provider2, Provider<Scheduler> provider3, Provider<EventTracker> provider4, Provider<CardSource> provider5, Provider<CardsLoader> provider6) {
        this.applicationProvider = provider;
        this.ioSchedulerProvider = provider2;
        this.uiSchedulerProvider = provider3;
        this.analyticsProvider = provider4;
        this.tokenResultSourceProvider = provider5;
        this.tokenResultMapperProvider = provider6;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new ObreNexViewModel(this.applicationProvider.get(), this.ioSchedulerProvider.get(), this.uiSchedulerProvider.get(), this.analyticsProvider.get(), this.tokenResultSourceProvider.get(), this.tokenResultMapperProvider.get());
    }
}

/*
 * Builds a new ChargePointAuthViewModel on each get, reading all four injected fields again every
 * time.
 */
package app.galrizo.viewmodel;

import android.app.Application;

import app.chargepoint.usecase.Charger;
import app.charging.events.EventTracker;

import io.reactivex.Scheduler;

import w1.a.a;

public final class GalriZoViewModelFactory implements a {
    public final a<EventTracker> analyticsProvider;
    public final a<Application> applicationProvider;
    public final a<Charger> repositoryProvider;
    public final a<Scheduler> schedulerProvider;

    /**
     * The fields are declared in a different order from these parameters. get passes the values in
     * the view model's constructor order: application, repository, analytics, scheduler.
     */
    public GalriZoViewModelFactory(a<Application> applicationProvider, a<Charger> repositoryProvider, a<EventTracker> analyticsProvider, a<Scheduler> schedulerProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        return new ChargePointAuthViewModel(this.applicationProvider.get(), this.repositoryProvider.get(), this.analyticsProvider.get(), this.schedulerProvider.get());
    }
}

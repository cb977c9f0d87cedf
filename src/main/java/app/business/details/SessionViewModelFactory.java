/*
 * Hands out view models built from the Application and event tracker providers, resolving both
 * providers on every get.
 */
package app.business.details;

import android.app.Application;

import app.charging.events.EventTracker;

import javax.inject.Provider;

/**
 * Despite its name, this factory builds a ChargeCardActivationViewModel, a new one per get.
 */
public final class SessionViewModelFactory implements Provider {
    public final Provider<Application> applicationProvider;
    public final Provider<EventTracker> eventTrackerProvider;

    public SessionViewModelFactory(Provider<Application> applicationProvider,
            Provider<EventTracker> eventTrackerProvider) {
        this.applicationProvider = applicationProvider;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    @Override
    public Object get() {
        // Both providers are read on each call, so each view model receives whatever instance
        // those providers return at that moment.
        return new ChargeCardActivationViewModel(applicationProvider.get(),
                eventTrackerProvider.get());
    }
}

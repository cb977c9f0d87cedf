/*
 * Builds a new ChargeTokensViewModel on every get() call from seven providers, reading each
 * provider once per build. The arguments go in constructor order: application, io scheduler, ui
 * scheduler, event tracker, cards loader, configuration repository and card lookup.
 */
package app.home.chargepoint.viewmodel;

import android.app.Application;

import app.charging.events.EventTracker;
import app.chargepoint.usecase.CardLookup;
import app.chargepoint.usecase.CardsLoader;
import app.chargepoint.usecase.ConfigurationRepositoryBase;

import io.reactivex.Scheduler;

public final class DeleteTokenViewModelFactory implements w1.a.a {
    public final w1.a.a<Scheduler> ioWorkerProvider;
    public final w1.a.a<Scheduler> uiWorkerProvider;
    public final w1.a.a<EventTracker> loggerProvider;
    public final w1.a.a<Application> applicationProvider;
    public final w1.a.a<CardsLoader> fetchProvider;
    public final w1.a.a<CardLookup> tokenStateProvider;
    public final w1.a.a<ConfigurationRepositoryBase> deleteChargeTokenProvider;

    /**
     * Parameter order differs from field order, and both this constructor and get() use the
     * application-first order. The two Scheduler providers share a type, so swapping them would
     * still compile and would swap io and ui work.
     */
    public DeleteTokenViewModelFactory(w1.a.a<Application> applicationProvider, w1.a.a<Scheduler> ioWorkerProvider,
            w1.a.a<Scheduler> uiWorkerProvider, w1.a.a<EventTracker> loggerProvider, w1.a.a<CardsLoader> fetchProvider,
            w1.a.a<ConfigurationRepositoryBase> deleteChargeTokenProvider, w1.a.a<CardLookup> tokenStateProvider) {
        this.applicationProvider = applicationProvider;
        this.ioWorkerProvider = ioWorkerProvider;
        this.uiWorkerProvider = uiWorkerProvider;
        this.loggerProvider = loggerProvider;
        this.fetchProvider = fetchProvider;
        this.deleteChargeTokenProvider = deleteChargeTokenProvider;
        this.tokenStateProvider = tokenStateProvider;
    }

    @Override
    public Object get() {
        return new ChargeTokensViewModel(this.applicationProvider.get(), this.ioWorkerProvider.get(), this.uiWorkerProvider.get(), this.loggerProvider.get(), this.fetchProvider.get(), this.deleteChargeTokenProvider.get(), this.tokenStateProvider.get());
    }
}

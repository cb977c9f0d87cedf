/*
 * Builds a SessionHistoryViewModel on demand from five providers held as fields. Each get() call
 * reads the current value of every provider and passes them to a fresh view model, so nothing is
 * cached between calls.
 */
package app.ui.sessionhistory;

import android.app.Application;

import app.chargepoint.usecase.CardsSource;
import app.chargepoint.usecase.Refresher;

import io.reactivex.Scheduler;

import w1.a.a;

public final class HistoryViewModelFactory implements a {
    public final a<Application> applicationProvider;
    public final a<Scheduler> ioSchedulerProvider;
    public final a<Scheduler> mainSchedulerProvider;
    public final a<Refresher> apiProvider;
    public final a<CardsSource> sessionStorageProvider;

    public HistoryViewModelFactory(a<Application> applicationProvider, a<Scheduler> ioSchedulerProvider, a<Scheduler> mainSchedulerProvider, a<CardsSource> sessionStorageProvider, a<Refresher> apiProvider) {
        this.applicationProvider = applicationProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.sessionStorageProvider = sessionStorageProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        // Argument order here is application, IO scheduler, main scheduler, session storage, API,
        // which differs from the order in which the fields are declared.
        return new SessionHistoryViewModel(this.applicationProvider.get(), this.ioSchedulerProvider.get(), this.mainSchedulerProvider.get(), this.sessionStorageProvider.get(), this.apiProvider.get());
    }
}

/*
 * Builds a ChargePointAccessViewModel on demand from five held dependency sources. Each call to
 * get() reads every source through its own get() and passes the results to the view model
 * constructor in this order: application, io dispatcher, main dispatcher, CardSource,
 * SessionStreamSource.
 */
package app.chargepoint.access;

import android.app.Application;

import app.chargepoint.usecase.CardSource;
import app.chargepoint.usecase.SessionStreamSource;

import io.reactivex.Scheduler;

public final class ChargePointPresenterFactory implements w1.a.a {
    public final w1.a.a<Application> applicationProvider;
    public final w1.a.a<Scheduler> ioDispatcherProvider;
    public final w1.a.a<Scheduler> mainDispatcherProvider;
    /**
     * Supplies the CardSource argument. settingsProvider below supplies the SessionStreamSource
     * argument, and the constructor parameters pair up the same way.
     */
    public final w1.a.a<CardSource> sessionRepositoryProvider;
    public final w1.a.a<SessionStreamSource> settingsProvider;

    public ChargePointPresenterFactory(w1.a.a<Application> application, w1.a.a<Scheduler> ioDispatcher, w1.a.a<Scheduler> mainDispatcher, w1.a.a<CardSource> sessionRepository, w1.a.a<SessionStreamSource> settings) {
        this.applicationProvider = application;
        this.ioDispatcherProvider = ioDispatcher;
        this.mainDispatcherProvider = mainDispatcher;
        this.sessionRepositoryProvider = sessionRepository;
        this.settingsProvider = settings;
    }

    @Override // w1.a.a
    public Object get() {
        // The io and main dispatchers share the type Scheduler, so a swap would still compile; the order
        // here follows the constructor.
        return new ChargePointAccessViewModel(this.applicationProvider.get(), this.ioDispatcherProvider.get(), this.mainDispatcherProvider.get(), this.sessionRepositoryProvider.get(), this.settingsProvider.get());
    }
}

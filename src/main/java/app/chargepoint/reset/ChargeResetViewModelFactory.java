package app.chargepoint.reset;

import android.app.Application;

import app.chargepoint.usecase.ChargeStreamSource;

import io.reactivex.Scheduler;

/**
 * Builds a ChargeResetViewModel from four providers, fetching a fresh value from each one on every
 * get().
 */
public final class ChargeResetViewModelFactory implements w1.a.a {
    public final w1.a.a<Application> applicationProvider;
    public final w1.a.a<ChargeStreamSource> chargePointRepositoryProvider;
    public final w1.a.a<Scheduler> ioDispatcherProvider;
    public final w1.a.a<Scheduler> mainDispatcherProvider;

    public ChargeResetViewModelFactory(w1.a.a<Application> application, w1.a.a<ChargeStreamSource> chargePointRepository, w1.a.a<Scheduler> ioDispatcher, w1.a.a<Scheduler> mainDispatcher) {
        this.applicationProvider = application;
        this.chargePointRepositoryProvider = chargePointRepository;
        this.ioDispatcherProvider = ioDispatcher;
        this.mainDispatcherProvider = mainDispatcher;
    }

    @Override // w1.a.a
    public Object get() {
        // Argument order must match the constructor: application, stream source, then io
        // dispatcher, then main dispatcher, and the last two share the type Scheduler, so swapping them
        // still compiles.
        return new ChargeResetViewModel(this.applicationProvider.get(), this.chargePointRepositoryProvider.get(), this.ioDispatcherProvider.get(), this.mainDispatcherProvider.get());
    }
}

/*
 * Dependency-injection provider for the cable-lock view model. It keeps one provider per
 * dependency and asks each for its value only inside get.
 */
package app.ralraren;

import android.app.Application;

import app.chargepoint.usecase.Navigator;
import app.chargepoint.usecase.SessionStreamSource;
import app.chargepoint.usecase.Wizard;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Builds a new RalraRenViewModel on each get from its six providers.
 */
public final class RalraRenViewModelFactory implements Provider {
    public final Provider<Application> applicationProvider;
    public final Provider<SessionStreamSource> chargeCableRepositoryProvider;
    public final Provider<Scheduler> ioSchedulerProvider;
    public final Provider<Navigator> statusSourceProvider;
    public final Provider<Wizard> tokenResultSourceProvider;
    public final Provider<Scheduler> uiSchedulerProvider;

    /**
     * Arguments arrive in the view model's constructor order: application, io scheduler, ui
     * scheduler, wizard, navigator, session stream source. The two scheduler providers have the
     * same type, so swapping them at a call site compiles but gives the view model the wrong
     * threads.
     */
    public RalraRenViewModelFactory(Provider<Application> provider, Provider<Scheduler> provider2, Provider<Scheduler> provider3, Provider<Wizard> provider4, Provider<Navigator> provider5, Provider<SessionStreamSource> provider6) {
        this.applicationProvider = provider;
        this.ioSchedulerProvider = provider2;
        this.uiSchedulerProvider = provider3;
        this.tokenResultSourceProvider = provider4;
        this.statusSourceProvider = provider5;
        this.chargeCableRepositoryProvider = provider6;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // get passes the values in the same order in which the constructor received their
        // providers.
        return new RalraRenViewModel(this.applicationProvider.get(), this.ioSchedulerProvider.get(), this.uiSchedulerProvider.get(), this.tokenResultSourceProvider.get(), this.statusSourceProvider.get(), this.chargeCableRepositoryProvider.get());
    }
}

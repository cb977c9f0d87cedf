/*
 * Provider that builds a new EditChargeTokenViewModel on each get call from an application, two
 * schedulers and a Saver.
 */
package app.tokenname.di;

import android.app.Application;

import app.chargepoint.usecase.Saver;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TokenNameViewModelFactory implements Provider {
    public final Provider<Application> applicationProvider;
    public final Provider<Scheduler> schedulerProvider;
    public final Provider<Scheduler> mainSchedulerProvider;
    /**
     * Providers are only asked for values inside get, not at construction, so each call receives
     * whatever they supply at that moment.
     */
    public final Provider<Saver> repositoryProvider;

    public TokenNameViewModelFactory(Provider<Application> applicationProvider2, Provider<Scheduler> schedulerProvider2, Provider<Scheduler> mainSchedulerProvider2, Provider<Saver> repositoryProvider2) {
        this.applicationProvider = applicationProvider2;
        this.schedulerProvider = schedulerProvider2;
        this.mainSchedulerProvider = mainSchedulerProvider2;
        this.repositoryProvider = repositoryProvider2;
    }

    @Override
    public Object get() {
        // Arguments follow the constructor's order; the two Scheduler providers share a type, so
        // swapping them here would still compile.
        return new EditChargeTokenViewModel(this.applicationProvider.get(), this.schedulerProvider.get(), this.mainSchedulerProvider.get(), this.repositoryProvider.get());
    }
}

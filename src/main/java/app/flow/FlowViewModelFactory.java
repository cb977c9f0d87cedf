/*
 * Provider that builds a new ChargingSchedulesViewModel on each get call, taking one value from
 * each of its five injected providers.
 */
package app.flow;

import android.app.Application;

import app.chargepoint.usecase.ScheduleSource;
import app.chargepoint.usecase.Storer;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FlowViewModelFactory implements Provider {
    /**
     * Providers are only asked for values inside get, not at construction, so each call receives
     * whatever they supply at that moment.
     */
    public final Provider<ScheduleSource> repositoryProvider;
    public final Provider<Storer> stateProvider;
    public final Provider<Scheduler> schedulerProvider;
    public final Provider<Scheduler> mainSchedulerProvider;
    public final Provider<Application> applicationProvider;

    public FlowViewModelFactory(Provider<ScheduleSource> repositoryProvider, Provider<Storer> stateProvider, Provider<Scheduler> schedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Application> applicationProvider) {
        this.repositoryProvider = repositoryProvider;
        this.stateProvider = stateProvider;
        this.schedulerProvider = schedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        // Arguments follow the constructor's order; schedulerProvider and mainSchedulerProvider
        // share a type, so swapping them here would still compile.
        return new ChargingSchedulesViewModel(this.repositoryProvider.get(), this.stateProvider.get(), this.schedulerProvider.get(), this.mainSchedulerProvider.get(), this.applicationProvider.get());
    }
}

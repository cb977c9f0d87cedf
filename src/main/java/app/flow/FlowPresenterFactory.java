/*
 * Provider that builds a new CreateEditScheduleViewModel on each get call, taking one value from
 * each of its five injected providers.
 */
package app.flow;

import android.app.Application;

import app.chargepoint.usecase.PaymentScreen;
import app.chargepoint.usecase.Storer;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FlowPresenterFactory implements Provider {
    /**
     * Providers are only asked for values inside get, not at construction, so each call receives
     * whatever they supply at that moment.
     */
    public final Provider<Storer> stateProvider;
    public final Provider<Scheduler> schedulerProvider;
    public final Provider<Scheduler> ioSchedulerProvider;
    public final Provider<PaymentScreen> configProvider;
    public final Provider<Application> applicationProvider;

    public FlowPresenterFactory(Provider<Storer> stateProvider2, Provider<Scheduler> schedulerProvider2, Provider<Scheduler> ioSchedulerProvider2, Provider<PaymentScreen> configProvider2, Provider<Application> applicationProvider2) {
        this.stateProvider = stateProvider2;
        this.schedulerProvider = schedulerProvider2;
        this.ioSchedulerProvider = ioSchedulerProvider2;
        this.configProvider = configProvider2;
        this.applicationProvider = applicationProvider2;
    }

    @Override
    public Object get() {
        // Arguments follow the constructor's order; the two Scheduler providers share a type, so
        // swapping them here would still compile.
        return new CreateEditScheduleViewModel(this.stateProvider.get(), this.schedulerProvider.get(), this.ioSchedulerProvider.get(), this.configProvider.get(), this.applicationProvider.get());
    }
}

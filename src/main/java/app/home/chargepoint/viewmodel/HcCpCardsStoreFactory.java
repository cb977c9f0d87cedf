/*
 * Builds a new MainViewModel on every get() call from nine providers, calling get() on each while
 * the constructor arguments are evaluated. The EventTracker provider is read twice, filling the
 * second and the seventh constructor arguments, so MainViewModel receives two results from that
 * one provider.
 */
package app.home.chargepoint.viewmodel;

import android.app.Application;

import app.charging.events.EventTracker;
import app.account.FlagSource;
import app.account.GetUserUseCase;
import app.chargepoint.usecase.Loader;
import app.chargepoint.usecase.PaymentScreen;
import app.chargepoint.usecase.Refresher;

import io.reactivex.Scheduler;

public final class HcCpCardsStoreFactory implements w1.a.a {
    public final w1.a.a<FlagSource> applicationProvider;
    public final w1.a.a<EventTracker> flowsLoadedProvider;
    public final w1.a.a<GetUserUseCase> analyticsProvider;
    public final w1.a.a<PaymentScreen> chargingAppProvider;
    public final w1.a.a<Loader> cpApplicationProvider;
    public final w1.a.a<Refresher> flowsRepositoryProvider;
    public final w1.a.a<Scheduler> flowProvider;
    public final w1.a.a<Scheduler> applicationPProvider;
    public final w1.a.a<Application> flowRepositoryProvider;

    /**
     * Match providers to arguments by their type parameters, not their field names. Each parameter
     * is stored in the field of the same name, and get() reads the fields in declaration order,
     * with the tracker inserted again.
     */
    public HcCpCardsStoreFactory(w1.a.a<FlagSource> applicationProvider, w1.a.a<EventTracker> flowsLoadedProvider,
            w1.a.a<GetUserUseCase> analyticsProvider, w1.a.a<PaymentScreen> chargingAppProvider,
            w1.a.a<Loader> cpApplicationProvider, w1.a.a<Refresher> flowsRepositoryProvider, w1.a.a<Scheduler> flowProvider,
            w1.a.a<Scheduler> applicationPProvider, w1.a.a<Application> flowRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.flowsLoadedProvider = flowsLoadedProvider;
        this.analyticsProvider = analyticsProvider;
        this.chargingAppProvider = chargingAppProvider;
        this.cpApplicationProvider = cpApplicationProvider;
        this.flowsRepositoryProvider = flowsRepositoryProvider;
        this.flowProvider = flowProvider;
        this.applicationPProvider = applicationPProvider;
        this.flowRepositoryProvider = flowRepositoryProvider;
    }

    @Override
    public Object get() {
        // flowProvider and applicationPProvider fill the eighth and ninth arguments; both are
        // Scheduler providers, so swapping them would still compile.
        return new MainViewModel(this.applicationProvider.get(), this.flowsLoadedProvider.get(), this.analyticsProvider.get(), this.chargingAppProvider.get(), this.cpApplicationProvider.get(), this.flowsRepositoryProvider.get(), this.flowsLoadedProvider.get(), this.flowProvider.get(), this.applicationPProvider.get(), this.flowRepositoryProvider.get());
    }
}

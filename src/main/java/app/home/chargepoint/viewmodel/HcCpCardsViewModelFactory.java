/*
 * Builds a new ChargePointViewModel on every get() call from twelve providers, each read once per
 * build and passed in field declaration order. ChargeTokenMapper, EachLogger, SubscribeLogger and
 * StateUpdateAction all work with the view model built here.
 */
package app.home.chargepoint.viewmodel;

import android.app.Application;

import app.account.FlagSource;
import app.charging.events.EventTracker;
import app.chargepoint.usecase.CardSource;
import app.chargepoint.usecase.CardVerifier;
import app.chargepoint.usecase.Charger;
import app.chargepoint.usecase.ConfigurationRepositoryBase;
import app.chargepoint.usecase.Flow;
import app.chargepoint.usecase.Reporter;
import app.chargepoint.usecase.SerialLoader;

import io.reactivex.Scheduler;

public final class HcCpCardsViewModelFactory implements w1.a.a {
    public final w1.a.a<SerialLoader> applicationProvider;
    public final w1.a.a<CardSource> tokenStoreProvider;
    public final w1.a.a<ConfigurationRepositoryBase> cardsInteractorProvider;
    public final w1.a.a<Charger> cardProvider;
    public final w1.a.a<FlagSource> tokenRepositoryProvider;
    public final w1.a.a<Flow> logoutProvider;
    public final w1.a.a<CardVerifier> cardsProvider;
    public final w1.a.a<Reporter> applicationPProvider;
    public final w1.a.a<EventTracker> flowsLoadedProvider;
    public final w1.a.a<Scheduler> configurationRepositoryProvider;
    public final w1.a.a<Scheduler> applicationOProvider;
    public final w1.a.a<Application> flowProvider;

    /**
     * The first parameter, cardsStoreProvider, is stored in applicationProvider; every other
     * parameter goes to the field of its own name.
     */
    public HcCpCardsViewModelFactory(w1.a.a<SerialLoader> cardsStoreProvider, w1.a.a<CardSource> tokenStoreProvider,
            w1.a.a<ConfigurationRepositoryBase> cardsInteractorProvider, w1.a.a<Charger> cardProvider,
            w1.a.a<FlagSource> tokenRepositoryProvider, w1.a.a<Flow> logoutProvider,
            w1.a.a<CardVerifier> cardsProvider, w1.a.a<Reporter> applicationPProvider,
            w1.a.a<EventTracker> flowsLoadedProvider, w1.a.a<Scheduler> configurationRepositoryProvider,
            w1.a.a<Scheduler> applicationOProvider, w1.a.a<Application> flowProvider) {
        this.applicationProvider = cardsStoreProvider;
        this.tokenStoreProvider = tokenStoreProvider;
        this.cardsInteractorProvider = cardsInteractorProvider;
        this.cardProvider = cardProvider;
        this.tokenRepositoryProvider = tokenRepositoryProvider;
        this.logoutProvider = logoutProvider;
        this.cardsProvider = cardsProvider;
        this.applicationPProvider = applicationPProvider;
        this.flowsLoadedProvider = flowsLoadedProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.applicationOProvider = applicationOProvider;
        this.flowProvider = flowProvider;
    }

    @Override
    public Object get() {
        // Arguments run SerialLoader, CardSource, ConfigurationRepositoryBase, Charger,
        // FlagSource, Flow, CardVerifier, Reporter, EventTracker, two Schedulers, then
        // Application. The two Scheduler providers share a type, so swapping them would still
        // compile and would change which scheduler each slot receives.
        return new ChargePointViewModel(this.applicationProvider.get(), this.tokenStoreProvider.get(), this.cardsInteractorProvider.get(), this.cardProvider.get(), this.tokenRepositoryProvider.get(), this.logoutProvider.get(), this.cardsProvider.get(), this.applicationPProvider.get(), this.flowsLoadedProvider.get(), this.configurationRepositoryProvider.get(), this.applicationOProvider.get(), this.flowProvider.get());
    }
}

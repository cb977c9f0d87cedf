/*
 * Supplies a new BleConnectionViewModel on each get(), taking one value from each of the six
 * providers at that moment. Nothing is cached, so two calls give two separate view models.
 */
package app.ble.banner;

import android.app.Application;

import app.account.FlagSource;
import app.chargepoint.usecase.Charger;
import app.chargepoint.usecase.PaymentScreen;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class BleConnectionViewModel_Factory implements Provider {
    public final Provider<Application> appProvider;
    public final Provider<Charger> authenticateProvider;
    public final Provider<PaymentScreen> cpConnectionProvider;
    public final Provider<FlagSource> isLoggedInProvider;
    public final Provider<Scheduler> uiProvider;
    public final Provider<Scheduler> workerProvider;

    public BleConnectionViewModel_Factory(Provider<PaymentScreen> cpConnectionProvider, Provider<Scheduler> workerProvider, Provider<Scheduler> uiProvider, Provider<FlagSource> isLoggedInProvider, Provider<Charger> authenticateProvider, Provider<Application> appProvider) {
        this.cpConnectionProvider = cpConnectionProvider;
        this.workerProvider = workerProvider;
        this.uiProvider = uiProvider;
        this.isLoggedInProvider = isLoggedInProvider;
        this.authenticateProvider = authenticateProvider;
        this.appProvider = appProvider;
    }

    @Override
    public final Object get() {
        // Arguments follow the view model's constructor order. The worker and ui providers share
        // the type Scheduler, so swapping them still compiles but runs the work and the delivery
        // on each other's threads.
        return new BleConnectionViewModel(this.cpConnectionProvider.get(), this.workerProvider.get(), this.uiProvider.get(), this.isLoggedInProvider.get(), this.authenticateProvider.get(), this.appProvider.get());
    }
}

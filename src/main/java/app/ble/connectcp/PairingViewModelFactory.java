/*
 * Provider that builds a new BleConnectCpFlowViewModel on every get call, taking one instance from
 * each of six injected providers. The providers are stored at construction and queried only inside
 * get, so each provider's own scope decides whether dependencies are shared between view models.
 */
package app.ble.connectcp;

import android.app.Application;

import app.charging.repository.ChargingPreferencesRepository;
import app.chargepoint.usecase.Charger;
import app.chargepoint.usecase.PaymentScreen;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PairingViewModelFactory implements Provider {
    public final Provider<Charger> bleServiceProvider;
    public final Provider<ChargingPreferencesRepository> analyticsProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<Scheduler> ioSchedulerProvider;
    public final Provider<Scheduler> mainSchedulerProvider;
    public final Provider<PaymentScreen> viewModelProvider;

    @Override
    public Object get() {
        // Argument order must match the view model constructor: application, charger, payment
        // screen, preferences repository, then the io scheduler before the main one. Both
        // schedulers share a type, so swapping them would still compile.
        return new BleConnectCpFlowViewModel(this.applicationProvider.get(), this.bleServiceProvider.get(), this.viewModelProvider.get(), this.analyticsProvider.get(), this.ioSchedulerProvider.get(), this.mainSchedulerProvider.get());
    }

    public PairingViewModelFactory(Provider<Application> applicationProvider, Provider<Charger> bleServiceProvider, Provider<PaymentScreen> viewModelProvider, Provider<ChargingPreferencesRepository> analyticsProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
        this.applicationProvider = applicationProvider;
        this.bleServiceProvider = bleServiceProvider;
        this.viewModelProvider = viewModelProvider;
        this.analyticsProvider = analyticsProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }
}

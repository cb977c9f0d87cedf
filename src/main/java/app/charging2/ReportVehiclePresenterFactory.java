/*
 * Injection provider that builds a new ReportVehiclePresenter on each get call, reading the
 * vehicle id, vehicle API and UI scheduler providers once per call.
 */
package app.charging2;

import app.backend.api2.VehicleApi;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ReportVehiclePresenterFactory implements Provider {
    public final Provider<String> vehicleIdProvider;
    public final Provider<VehicleApi> backendStoreProvider;
    public final Provider<Scheduler> uiProvider;

    public ReportVehiclePresenterFactory(Provider<String> vehicleIdProvider, Provider<VehicleApi> backendStoreProvider,
            Provider<Scheduler> uiProvider) {
        this.vehicleIdProvider = vehicleIdProvider;
        this.backendStoreProvider = backendStoreProvider;
        this.uiProvider = uiProvider;
    }

    @Override
    public Object get() {
        // A null vehicle id is passed through unchanged, because the presenter does not check it.
        return new ReportVehiclePresenter(this.vehicleIdProvider.get(), this.backendStoreProvider.get(), this.uiProvider.get());
    }
}

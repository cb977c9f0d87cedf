/*
 * Builds a new TransmitFirmwareUpdateViewModel on each get call from five injected providers: the
 * application, a PaymentScreen, a FirmwareUpdateController, and one scheduler each for io and
 * main-thread work. Every provider is asked again on each call, so nothing is cached here and each
 * caller receives its own view model.
 */
package app.update.flow;

import android.app.Application;

import app.chargepoint.usecase.PaymentScreen;
import app.firmware.update.FirmwareUpdateController;

import io.reactivex.Scheduler;

import w1.a.a;

public final class UpdateStateActionFactory implements a {
    public final a<Application> applicationProvider;
    public final a<PaymentScreen> apiProvider;
    public final a<FirmwareUpdateController> stateProvider;
    public final a<Scheduler> ioSchedulerProvider;
    public final a<Scheduler> mainSchedulerProvider;

    public UpdateStateActionFactory(a<Application> applicationProvider, a<PaymentScreen> apiProvider, a<FirmwareUpdateController> stateProvider, a<Scheduler> ioSchedulerProvider, a<Scheduler> mainSchedulerProvider) {
        this.applicationProvider = applicationProvider;
        this.apiProvider = apiProvider;
        this.stateProvider = stateProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    @Override
    public Object get() {
        // Argument order must match the view model constructor: application, api, state
        // controller, io scheduler, main scheduler.
        return new TransmitFirmwareUpdateViewModel(this.applicationProvider.get(), this.apiProvider.get(), this.stateProvider.get(), this.ioSchedulerProvider.get(), this.mainSchedulerProvider.get());
    }
}

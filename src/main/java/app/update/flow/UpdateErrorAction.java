/*
 * Error callback for the firmware update flow of TransmitFirmwareUpdateViewModel: it logs the
 * throwable only when the view model's debug flag is set, then posts Idle to the view model's
 * mutable progress.
 */
package app.update.flow;

import app.firmware.update.FirmwareUpdateController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class UpdateErrorAction extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final TransmitFirmwareUpdateViewModel presenter;

    public UpdateErrorAction(TransmitFirmwareUpdateViewModel transmitFirmwareUpdateViewModel) {
        super(1);
        this.presenter = transmitFirmwareUpdateViewModel;
    }

    @Override
    public Unit invoke(Throwable obj) {
        Throwable th = (Throwable) obj;
        i.d(th, "it");
        TransmitFirmwareUpdateViewModel transmitFirmwareUpdateViewModel = this.presenter;
        if (transmitFirmwareUpdateViewModel.debugEnabled) {
            transmitFirmwareUpdateViewModel.logger.error(transmitFirmwareUpdateViewModel.logTag, "startUpdate: onError", th);
        }
        // Idle is posted whether or not logging ran, so an error always takes the update back to
        // Idle for observers.
        this.presenter.mutableProgress.postValue(FirmwareUpdateController.State2.Idle.INSTANCE);
        return Unit.INSTANCE;
    }
}

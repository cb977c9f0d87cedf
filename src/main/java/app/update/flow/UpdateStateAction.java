/*
 * Forwards each firmware update state to the view model's mutable progress and, only for
 * Cancelled, runs a cleanup sequence. That sequence starts a 2 second timer handled by a
 * StateUpdateAction with code 0. It then deletes and forgets the file held in the static
 * FileReader.FileHolder slot, and finally starts a 120 second timer handled by a StateUpdateAction
 * with code 1. Each timer is handed on together with the view model's disposables.
 */
package app.update.flow;

import app.chargepoint.usecase.FileReader;
import app.firmware.update.FirmwareUpdateController;
import io.reactivex.internal.operators.completable.CompletableEmpty;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import unnamed.StateUpdateAction;

import x1.m.b.i;

public final class UpdateStateAction extends Lambda<Unit> implements Function1<FirmwareUpdateController.State2, Unit> {
    public final TransmitFirmwareUpdateViewModel presenter;

    public UpdateStateAction(TransmitFirmwareUpdateViewModel transmitFirmwareUpdateViewModel) {
        super(1);
        this.presenter = transmitFirmwareUpdateViewModel;
    }

    @Override
    public Unit invoke(FirmwareUpdateController.State2 obj) {
        FirmwareUpdateController.State2 state2 = (FirmwareUpdateController.State2) obj;
        // Every state, Cancelled included, is posted before the cancellation handling below runs.
        this.presenter.mutableProgress.postValue(state2);
        if (i.a(state2, FirmwareUpdateController.State2.Cancelled.INSTANCE)) {
            io.reactivex.Completable complete = CompletableEmpty.INSTANCE;
            // Both timers start from the same empty completable, which completes at once; delay
            // shifts that completion by 2 seconds here and by 120 seconds for the second timer.
            io.reactivex.Completable delayed = complete.delay(2L, TimeUnit.SECONDS);
            i.c(delayed, "Completable.complete()\n …elay(2, TimeUnit.SECONDS)");
            v1.c.l0.a.b(v1.c.n0.a.d(delayed, null, new StateUpdateAction(0, this), 1), this.presenter.disposables);
            TransmitFirmwareUpdateViewModel transmitFirmwareUpdateViewModel = this.presenter;
            Objects.requireNonNull(transmitFirmwareUpdateViewModel);
            // The file lives in a shared static slot; null means nothing is held, so a repeated
            // Cancelled skips the deletion.
            File file = FileReader.FileHolder.file;
            if (file != null) {
                boolean delete = file.delete();
                if (transmitFirmwareUpdateViewModel.debugEnabled) {
                    transmitFirmwareUpdateViewModel.logger.debug(transmitFirmwareUpdateViewModel.logTag, "deleteUpdateFile isDeleted: " + delete);
                }
                // The slot is cleared even when delete returned false, so a later Cancelled does
                // not try the same file again.
                FileReader.FileHolder.file = null;
            }
            io.reactivex.Completable timeout = complete.delay(120L, TimeUnit.SECONDS);
            i.c(timeout, "Completable.complete()\n …ECONDS, TimeUnit.SECONDS)");
            v1.c.l0.a.b(v1.c.n0.a.d(timeout, null, new StateUpdateAction(1, this), 1), this.presenter.disposables);
        }
        return Unit.INSTANCE;
    }
}

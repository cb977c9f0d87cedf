/*
 * Throwable callback for the download view model. It logs the throwable's message when debug is on
 * and posts Unreadable as the download progress, whatever the throwable was.
 */
package firmware.update.viewmodel;

import app.chargepoint.usecase.FileReader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class ErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final DownloadFirmwareUpdateViewModel model;

    public ErrorHandler(DownloadFirmwareUpdateViewModel model) {
        super(1);
        this.model = model;
    }

    @Override
    public Unit invoke(Throwable throwable) {
        i.d(throwable, "it");
        if (model.debugEnabled)
            model.logger.log(model.logTag, "Failed " + throwable.getMessage());
        model.mutableDownloadProgress.postValue(FileReader.ReadResult.Failure.Unreadable.INSTANCE);
        return Unit.INSTANCE;
    }
}

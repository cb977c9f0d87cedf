package firmware.update.viewmodel;

import app.chargepoint.usecase.FileReader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

/**
 * Callback that maps a FileReader.ReadResult onto the model's download-progress value; results
 * other than Unreadable or Missing (in progress) are ignored here.
 */
public final class UpdateStateHandler extends Lambda<Unit> implements Function1<FileReader.ReadResult, Unit> {
    public final DownloadFirmwareUpdateViewModel model;

    public UpdateStateHandler(DownloadFirmwareUpdateViewModel model) {
        super(1);
        this.model = model;
    }

    @Override
    public Unit invoke(FileReader.ReadResult readResult) {
        FileReader.ReadResult.Failure.Unreadable failure = FileReader.ReadResult.Failure.Unreadable.INSTANCE;

        // Checked by equality against the singleton, not by type, so other Failure subtypes fall
        // through and publish nothing.
        if (i.a(readResult, failure)){
            if (model.debugEnabled)
                model.logger.log(model.logTag, "Failed");
            model.mutableDownloadProgress.postValue(failure);
        } else if (readResult instanceof FileReader.ReadResult.Missing) {
            if (model.debugEnabled)
                model.logger.log(model.logTag, "Progress");
            // Publishes the Missing singleton, not the received instance, so any data it carries
            // is dropped.
            model.mutableDownloadProgress.postValue(FileReader.ReadResult.Missing.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Completion callback for the download. It records the downloaded file in the static
 * FileReader.FileHolder.file and then posts Done as the model's download progress.
 */
package firmware.update.viewmodel;

import app.chargepoint.usecase.FileReader;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FileReadyAction extends Lambda<Unit> implements Function0<Unit> {
    public final DownloadFirmwareUpdateViewModel model;
    public final File file;

    public FileReadyAction(DownloadFirmwareUpdateViewModel model, File file) {
        super(0);
        this.model = model;
        this.file = file;
    }

    @Override
    public Unit invoke() {
        if (model.debugEnabled)
            model.logger.log(model.logTag, "Completed 2");
        // The file is stored before Done is posted, so whatever reacts to Done can already read it
        // from the shared static field.
        FileReader.FileHolder.file = file;
        model.mutableDownloadProgress.postValue(FileReader.ReadResult.Done.INSTANCE);
        return Unit.INSTANCE;
    }
}

/*
 * Logs the outcome of the update request write when the updater's logging is on. As a Single
 * doOnEvent callback, it gets either the result with a null error or a null result with the error.
 */
package app.firmware.update;

import app.optional.Required;
import io.reactivex.functions.BiConsumer;

public final class UpdateErrorLogger<T1, T2> implements BiConsumer {
    public final UploadFileFunction owner;

    public UpdateErrorLogger(UploadFileFunction owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object o, Object o1) {
        Required required = (Required) o;
        Throwable error = (Throwable) o1;
        FirmwareUpdate firmwareUpdate = this.owner.owner.updater;
        if (firmwareUpdate.enabled) {
            firmwareUpdate.logger.formatDebug(firmwareUpdate.logTag, "requestUpdate: " + required + ' ' + error);
        }
    }
}

/*
 * Logs the outcome of a firmware version check at debug level while the owner's enabled flag is
 * set. The result and the throwable arrive together. String concatenation prints null for
 * whichever of them is null, so both appear in every message.
 */
package app.firmware.update;

import app.optional.Required;
import io.reactivex.functions.BiConsumer;

public final class FirmwareVersionLogger<T1, T2> implements BiConsumer {
    public final FirmwareUpdate owner;

    @Override // io.reactivex.functions.BiConsumer
    public void accept(Object obj, Object obj2) {
        Required required = (Required) obj;
        Throwable th = (Throwable) obj2;
        FirmwareUpdate firmwareUpdate = this.owner;
        if (firmwareUpdate.enabled) {
            firmwareUpdate.logger.formatDebug(firmwareUpdate.logTag, "checkFirmwareVersion: " + required + " " + th);
        }
    }

    public FirmwareVersionLogger(FirmwareUpdate firmwareUpdate) {
        this.owner = firmwareUpdate;
    }
}

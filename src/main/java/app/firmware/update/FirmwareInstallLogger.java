/*
 * Logs each RxJava Notification it receives, whether a value, an error or completion, at debug
 * level under the owner's log tag, but only while the owner's enabled flag is set.
 */
package app.firmware.update;

import io.reactivex.functions.Consumer;

public final class FirmwareInstallLogger<T> implements Consumer {
    public final FirmwareUpdate owner;

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        io.reactivex.Notification notification = (io.reactivex.Notification) obj;
        FirmwareUpdate firmwareUpdate = this.owner;
        if (firmwareUpdate.enabled) {
            firmwareUpdate.logger.formatDebug(firmwareUpdate.logTag, "installFirmware " + notification);
        }
    }

    public FirmwareInstallLogger(FirmwareUpdate firmwareUpdate) {
        this.owner = firmwareUpdate;
    }
}

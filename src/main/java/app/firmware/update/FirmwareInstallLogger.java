package app.firmware.update;

/**
 * Logs each install notification, only when logging is enabled, without changing the stream.
 */
public final class FirmwareInstallLogger<T> implements v1.c.h0.e {
    public final FirmwareUpdate owner;

    @Override // v1.c.h0.e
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

package app.firmware.update;

/**
 * Logs each install notification, only when logging is enabled, without changing the stream.
 */
public final class FirmwareInstallLogger<T> implements v1.c.h0.e {
    public final FirmwareUpdate owner;

    @Override // v1.c.h0.e
    public void accept(Object obj) {
        v1.c.q notification = (v1.c.q) obj;
        FirmwareUpdate firmwareUpdate = this.owner;
        if (firmwareUpdate.enabled) {
            firmwareUpdate.logger.formatDebug(firmwareUpdate.logTag, "installFirmware " + notification);
        }
    }

    public FirmwareInstallLogger(FirmwareUpdate firmwareUpdate) {
        this.owner = firmwareUpdate;
    }
}

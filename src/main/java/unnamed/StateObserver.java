/*
 * RxJava consumer that logs each firmware-update notification through the FirmwareUpdate updater
 * reached from the UploadFileFunction owner. Kind 0 prefixes the message with "uploadFile: " and
 * kind 1 with "observeState: "; any other kind throws a NullPointerException.
 */
package unnamed;

import app.firmware.update.FirmwareUpdate;
import app.firmware.update.UploadFileFunction;

import io.reactivex.functions.Consumer;

public final class StateObserver<T> implements Consumer {
    public final int kind;
    public final Object owner;

    public StateObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object notification) {
        FirmwareUpdate update;
        switch (this.kind) {
            case 0:
                update = ((UploadFileFunction) this.owner).owner.updater;
                // Unless the updater's enabled flag is set, nothing is logged and the message
                // string is never built.
                if (update.enabled) {
                    update.logger.formatDebug(update.logTag, "uploadFile: " + notification);
                }

                return;
            case 1:
                update = ((UploadFileFunction) this.owner).owner.updater;
                if (update.enabled) {
                    update.logger.formatDebug(update.logTag, "observeState: " + notification);
                }

                return;
            default:
                throw null;
        }
    }
}

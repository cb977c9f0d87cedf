/*
 * Clears the disposables container of the owning FirmwareUpdate each time the action runs. It
 * holds no state of its own beyond that owner.
 */
package app.firmware.update;

import io.reactivex.functions.Action;

public final class DisconnectAction implements Action {
    public final FirmwareUpdate owner;

    @Override // io.reactivex.functions.Action
    public final void run() {
        this.owner.disposables.clear();
    }

    public DisconnectAction(FirmwareUpdate firmwareUpdate) {
        this.owner = firmwareUpdate;
    }
}

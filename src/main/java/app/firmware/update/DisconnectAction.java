package app.firmware.update;

/**
 * Disposes all subscriptions held by the owner's disposables.
 */
public final class DisconnectAction implements v1.c.h0.a {
    public final FirmwareUpdate owner;

    @Override // v1.c.h0.a
    public final void run() {
        this.owner.disposables.clear();
    }

    public DisconnectAction(FirmwareUpdate firmwareUpdate) {
        this.owner = firmwareUpdate;
    }
}

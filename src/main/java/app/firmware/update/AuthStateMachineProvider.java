/*
 * Builds a new FirmwareUpdateController on each get() call, from whatever FirmwareUpdate the
 * provider field returns at that moment.
 */
package app.firmware.update;

public final class AuthStateMachineProvider implements w1.a.a {
    public final w1.a.a<FirmwareUpdate> provider;

    public AuthStateMachineProvider(w1.a.a<FirmwareUpdate> provider) {
        this.provider = provider;
    }

    @Override // w1.a.a
    public Object get() {
        return new FirmwareUpdateController(this.provider.get());
    }
}

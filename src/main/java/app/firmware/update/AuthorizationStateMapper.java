package app.firmware.update;

import app.ble.gatt.BluetoothPeripheral;

import kotlin.jvm.functions.Function1;

/**
 * Maps the connection status to an update state: connected means Verifying, otherwise Queued.
 */
public final class AuthorizationStateMapper extends x1.m.b.j<FirmwareUpdate.State2> implements Function1<BluetoothPeripheral.Status, FirmwareUpdate.State2> {
    public static final AuthorizationStateMapper INSTANCE = new AuthorizationStateMapper();

    public AuthorizationStateMapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public FirmwareUpdate.State2 invoke(BluetoothPeripheral.Status status) {
        BluetoothPeripheral.Status status2 = status;
        x1.m.b.i.d(status2, "it");
        if (status2.isConnected()) {
            return FirmwareUpdate.State2.Transferring.Verifying.INSTANCE;
        }
        return FirmwareUpdate.State2.Waiting.Pending.Queued.INSTANCE;
    }
}

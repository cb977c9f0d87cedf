package app.firmware.update;

import app.ble.gatt.GattClient;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Maps the status of the update request write to an update state: success means Verifying,
 * otherwise Queued.
 */
public final class AuthorizationStateMapper extends Lambda<FirmwareUpdate.State2> implements Function1<GattClient.GattStatus, FirmwareUpdate.State2> {
    public static final AuthorizationStateMapper INSTANCE = new AuthorizationStateMapper();

    public AuthorizationStateMapper() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public FirmwareUpdate.State2 invoke(GattClient.GattStatus status) {
        GattClient.GattStatus status2 = status;
        x1.m.b.i.d(status2, "it");
        if (status2.isSuccess()) {
            return FirmwareUpdate.State2.Transferring.Verifying.INSTANCE;
        }
        return FirmwareUpdate.State2.Waiting.Pending.Queued.INSTANCE;
    }
}

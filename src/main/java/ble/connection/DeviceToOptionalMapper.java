/*
 * Stateless mapper, shared through INSTANCE, that wraps each device in Required.Present, so
 * success and the Missing fallback from PairedDeviceErrorMapper share one type.
 */
package ble.connection;

import app.ble.gatt.BleDevice;
import app.optional.Required;
import io.reactivex.functions.Function;

import x1.m.b.i;

public final class DeviceToOptionalMapper<T, R> implements Function<BleDevice, Required<BleDevice>> {
    public static final DeviceToOptionalMapper INSTANCE = new DeviceToOptionalMapper();

    @Override
    public final Required<BleDevice> apply(BleDevice bleDevice) {
        i.d(bleDevice, "it");
        return new Required.Present<>(bleDevice);
    }
}

/*
 * Stateless filter, shared through INSTANCE, that ignores the device it is given and passes only
 * while BluetoothDeviceRegistry holds no paired device.
 */
package ble.connection;

import app.ble.gatt.BleDevice;
import app.firmware.update.BluetoothDeviceRegistry;
import io.reactivex.functions.Predicate;

import x1.m.b.i;

public final class NoChargePointPredicate<T> implements Predicate<BleDevice> {
    public static final NoChargePointPredicate INSTANCE = new NoChargePointPredicate();

    @Override
    public final boolean test(BleDevice bleDevice) {
        i.d(bleDevice, "it");
        return BluetoothDeviceRegistry.INSTANCE.getPairedDevice() == null;
    }
}

/*
 * Maps a Connected event to the device captured at construction and drops the event, so the stream
 * carries the device whose events were watched.
 */
package ble.connection;

import app.ble.gatt.BleDevice;
import io.reactivex.functions.Function;

import x1.m.b.i;

public final class DeviceMapper<T, R> implements Function<BleDevice.Event.Connected, BleDevice> {
    public final BleDevice $device;

    public DeviceMapper(BleDevice bleDevice) {
        this.$device = bleDevice;
    }

    @Override
    public final BleDevice apply(BleDevice.Event.Connected connected) {
        i.d(connected, "it");
        return this.$device;
    }
}

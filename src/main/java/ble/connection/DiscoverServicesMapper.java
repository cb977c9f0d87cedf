/*
 * Turns a device into a Maybe that emits Required.Present of that device once the device reports
 * its first Connected event. Errors from the event stream are logged by PairedDeviceErrorMapper
 * and replaced by Required.Missing, so the subscriber gets a value instead of an error. If the
 * stream ends with no Connected event, the Maybe completes empty.
 */
package ble.connection;

import app.ble.gatt.BleDevice;

import app.optional.Required;
import io.reactivex.Maybe;
import io.reactivex.functions.Function;

import x1.m.b.i;

public final class DiscoverServicesMapper<T, R> implements Function<BleDevice, Maybe<Required<BleDevice>>> {
    public final BleCpConnection presenter;

    public DiscoverServicesMapper(BleCpConnection bleCpConnection) {
        this.presenter = bleCpConnection;
    }

    @Override
    public final Maybe<Required<BleDevice>> apply(BleDevice bleDevice) {
        i.d(bleDevice, "device");
        this.presenter.log("discover services");
        // First "connected" event of the device, mapped to the device wrapped as present
        Maybe<Required<BleDevice>> connectedDevice = bleDevice.events().filter(ConnectedEventPredicate.INSTANCE).ofType(BleDevice.Event.Connected.class).firstElement().map(new DeviceMapper<>(bleDevice)).map(DeviceToOptionalMapper.INSTANCE);
        return connectedDevice.onErrorReturn(new PairedDeviceErrorMapper<>(this));
    }
}

package ble.connection;

import app.ble.gatt.BleDevice;

import v1.c.h0.k;
import v1.c.i0.e.c.u;
import v1.c.m;

import x1.m.b.i;

/**
 * For each device, waits for its first Connected event and yields Present(device), or Missing on
 * error.
 */
public final class DiscoverServicesMapper<T, R> implements k<BleDevice, u> {
    public final BleCpConnection presenter;

    public DiscoverServicesMapper(BleCpConnection bleCpConnection) {
        this.presenter = bleCpConnection;
    }

    @Override
    public final u apply(BleDevice bleDevice) {
        i.d(bleDevice, "device");
        this.presenter.log("discover services");
        // First "connected" event of the device, mapped to the device wrapped as present
        m connectedDevice = bleDevice.events().A(ConnectedEventPredicate.INSTANCE).T(BleDevice.Event.Connected.class).B().k(new DeviceMapper<>(bleDevice)).k(DeviceToOptionalMapper.INSTANCE);
        return new u(connectedDevice, new PairedDeviceErrorMapper<>(this));
    }
}

/*
 * Logs each connection-state notification of device.connect() through BleCpConnection.log.
 * PairToDeviceHandler attaches it with doOnEach, so values, errors and completion all appear.
 */
package ble.connection;

import app.ble.gatt.BleDevice;

import io.reactivex.Notification;
import io.reactivex.functions.Consumer;

public final class PairDoOnEachLogger<T> implements Consumer<Notification<BleDevice.ConnectionState>> {
    public final BleCpConnection presenter;

    public PairDoOnEachLogger(BleCpConnection bleCpConnection) {
        this.presenter = bleCpConnection;
    }

    @Override
    public void accept(Notification<BleDevice.ConnectionState> notification) {
        this.presenter.log("pairToDevice doOnEach " + notification);
    }
}

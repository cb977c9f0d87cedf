package ble.connection;

import app.ble.gatt.BleDevice;

import v1.c.h0.e;
import io.reactivex.Notification;

/**
 * Logs every notification (value, error, completion) of the connect stream while pairing.
 */
public final class PairDoOnEachLogger<T> implements e<Notification<BleDevice.ConnectionState>> {
    public final BleCpConnection presenter;

    public PairDoOnEachLogger(BleCpConnection bleCpConnection) {
        this.presenter = bleCpConnection;
    }

    @Override
    public void accept(Notification<BleDevice.ConnectionState> notification) {
        this.presenter.log("pairToDevice doOnEach " + notification);
    }
}

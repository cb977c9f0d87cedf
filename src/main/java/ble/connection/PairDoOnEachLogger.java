package ble.connection;

import app.ble.gatt.BleDevice;

import v1.c.h0.e;
import v1.c.q;

/**
 * Logs every notification (value, error, completion) of the connect stream while pairing.
 */
public final class PairDoOnEachLogger<T> implements e<q<BleDevice.ConnectionState>> {
    public final BleCpConnection presenter;

    public PairDoOnEachLogger(BleCpConnection bleCpConnection) {
        this.presenter = bleCpConnection;
    }

    @Override
    public void accept(q<BleDevice.ConnectionState> notification) {
        this.presenter.log("pairToDevice doOnEach " + notification);
    }
}

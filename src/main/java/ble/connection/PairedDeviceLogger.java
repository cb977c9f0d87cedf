/*
 * Debug logger for each notification of the paired-device stream of BleCpConnection. It writes
 * only when debug is enabled and leaves the stream unchanged.
 */
package ble.connection;

import io.reactivex.Notification;
import io.reactivex.functions.Consumer;

public final class PairedDeviceLogger<T> implements Consumer {
    public final BleCpConnection presenter;

    public PairedDeviceLogger(BleCpConnection bleCpConnection) {
        this.presenter = bleCpConnection;
    }

    @Override
    public void accept(Object obj) {
        Notification notification = (Notification) obj;
        BleCpConnection bleCpConnection = this.presenter;
        if (bleCpConnection.debugEnabled) {
            bleCpConnection.logger.debug(bleCpConnection.logTag, "subscribe (pairedDevice): doOnEach " + notification);
        }
    }
}

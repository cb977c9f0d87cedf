package ble.connection;

import v1.c.h0.e;
import io.reactivex.Notification;

/**
 * Debug-only logging of every notification of the discovered-device stream.
 */
public final class DiscoveredDeviceLogger<T> implements e {
    public final BleCpConnection presenter;

    public DiscoveredDeviceLogger(BleCpConnection bleCpConnection) {
        this.presenter = bleCpConnection;
    }

    @Override
    public void accept(Object obj) {
        Notification notification = (Notification) obj;
        BleCpConnection bleCpConnection = this.presenter;
        if (bleCpConnection.debugEnabled) {
            bleCpConnection.logger.debug(bleCpConnection.logTag, "subscribe (discoveredDevice): doOnEach " + notification);
        }
    }
}

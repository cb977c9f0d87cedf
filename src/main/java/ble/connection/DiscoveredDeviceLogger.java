/*
 * Debug logger for each notification of the discovered-device stream of BleCpConnection, whether
 * value, error or completion. It writes only when the debug flag is set and does not alter the
 * stream.
 */
package ble.connection;

import io.reactivex.Notification;
import io.reactivex.functions.Consumer;

public final class DiscoveredDeviceLogger<T> implements Consumer {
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

/*
 * Fallback for the Maybe built in DiscoverServicesMapper. It logs the error when debug is on and
 * returns Required.Missing, which PairedDeviceResultHandler turns into a Busy screen state, so no
 * error reaches the subscriber.
 */
package ble.connection;

import app.ble.gatt.BleDevice;
import app.optional.Required;
import io.reactivex.functions.Function;

import x1.m.b.i;

public final class PairedDeviceErrorMapper<T, R> implements Function<Throwable, Required<BleDevice>> {
    public final DiscoverServicesMapper owner;

    public PairedDeviceErrorMapper(DiscoverServicesMapper discoverServicesMapper) {
        this.owner = discoverServicesMapper;
    }

    @Override
    public final Required<BleDevice> apply(Throwable th) {
        i.d(th, "it");
        BleCpConnection bleCpConnection = this.owner.presenter;
        if (bleCpConnection.debugEnabled) {
            bleCpConnection.logger.error(bleCpConnection.logTag, "subscribe (pairedDevice): error", th);
        }
        return Required.Missing.INSTANCE;
    }
}

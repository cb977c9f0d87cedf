/*
 * Error callback for the connect stream in PairToDeviceHandler. It only logs the throwable when
 * debug is on and changes neither screen nor registry state, so a failed connect leaves the relay
 * at its last value.
 */
package ble.connection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class PairToDeviceErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final BleCpConnection presenter;

    public PairToDeviceErrorHandler(BleCpConnection bleCpConnection) {
        super(1);
        this.presenter = bleCpConnection;
    }

    @Override
    public Unit invoke(Throwable obj) {
        Throwable th = (Throwable) obj;
        i.d(th, "it");
        BleCpConnection bleCpConnection = this.presenter;
        if (bleCpConnection.debugEnabled) {
            bleCpConnection.logger.error(bleCpConnection.logTag, "pairToDevice (device.connect()): error", th);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Error callback for scanning in BleCpConnection. It only logs the throwable when debug is on and
 * leaves scan disposables, registry and screen state untouched, so a scan error alone does not
 * change the screen.
 */
package ble.connection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class ScanErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final BleCpConnection presenter;

    public ScanErrorHandler(BleCpConnection bleCpConnection) {
        super(1);
        this.presenter = bleCpConnection;
    }

    @Override
    public Unit invoke(Throwable obj) {
        Throwable th = (Throwable) obj;
        i.d(th, "it");
        BleCpConnection bleCpConnection = this.presenter;
        if (bleCpConnection.debugEnabled) {
            bleCpConnection.logger.error(bleCpConnection.logTag, "startScanning (scanClient.startScanning()): error", th);
        }
        return Unit.INSTANCE;
    }
}

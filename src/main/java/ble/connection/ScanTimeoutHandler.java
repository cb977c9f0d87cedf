/*
 * Timeout callback whose error message names the scan time limit. If BluetoothDeviceRegistry holds
 * no paired device, it reports an error, clears the scan disposables and pushes Refreshing to the
 * state relay. If a device is already paired, it does nothing.
 */
package ble.connection;

import app.chargepoint.usecase.PaymentScreen.ScreenEvent;
import app.firmware.update.BluetoothDeviceRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScanTimeoutHandler extends Lambda<Unit> implements Function0<Unit> {
    public final BleCpConnection presenter;

    public ScanTimeoutHandler(BleCpConnection bleCpConnection) {
        super(0);
        this.presenter = bleCpConnection;
    }

    @Override
    public Unit invoke() {
        if (BluetoothDeviceRegistry.INSTANCE.getPairedDevice() == null) {
            this.presenter.errorReporter.error(new Throwable("charge point not found (Params.SCAN_TOO_LONG_SECONDS)"));
            this.presenter.scanDisposables.clear();
            this.presenter.stateRelay.accept(ScreenEvent.Refreshing.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}

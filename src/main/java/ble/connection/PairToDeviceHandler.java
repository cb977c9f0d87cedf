/*
 * Starts pairing with a device. It logs, clears the earlier pair disposables and pushes Idle to
 * the state relay, then calls connect. Each connection state passes through PairDoOnEachLogger to
 * ConnectionStateHandler, and errors go to PairToDeviceErrorHandler. The result is passed on
 * together with pairDisposables.
 */
package ble.connection;

import app.ble.gatt.BleDevice;
import g.a.c.a.b.Settings;
import app.chargepoint.usecase.PaymentScreen.ScreenEvent;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class PairToDeviceHandler extends Lambda<Unit> implements Function1<BleDevice, Unit> {
    public final BleCpConnection presenter;

    public PairToDeviceHandler(BleCpConnection bleCpConnection) {
        super(1);
        this.presenter = bleCpConnection;
    }

    @Override
    public Unit invoke(BleDevice obj) {
        BleDevice bleDevice = (BleDevice) obj;
        BleCpConnection bleCpConnection = this.presenter;
        i.c(bleDevice, "it");
        bleCpConnection.log("pairToDevice");
        bleCpConnection.pairDisposables.clear();
        // Idle is pushed before connect is called, so the screen leaves any earlier Busy before
        // the first connection state arrives.
        bleCpConnection.stateRelay.accept(ScreenEvent.Loading.Idle.INSTANCE);
        Settings.INSTANCE.isActive();
        Observable<BleDevice.ConnectionState> observable = bleDevice.connect().doOnEach(new PairDoOnEachLogger<>(bleCpConnection));
        i.c(observable, "device.connect()\n       \u2026nEach $it\")\n            }");
        v1.c.l0.a.b(v1.c.n0.a.e(observable, new ConnectionStateHandler(bleCpConnection, bleDevice), new PairToDeviceErrorHandler(bleCpConnection), null, 4), bleCpConnection.pairDisposables);
        return Unit.INSTANCE;
    }
}

/*
 * Acts on the result of waiting for a device to connect. A Present value starts the handshake:
 * earlier handshake disposables are cleared and a fresh stream is taken from handShakeFactory.
 * That stream's events go to HandShakeEventHandler and its errors to HandShakeErrorHandler.
 * Missing, produced by PairedDeviceErrorMapper, pushes Busy instead.
 */
package ble.connection;

import app.ble.gatt.BleDevice;
import g.a.c.a.b.Settings;
import app.chargepoint.usecase.PaymentScreen.ScreenEvent;
import app.optional.Required;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class PairedDeviceResultHandler extends Lambda<Unit> implements Function1<Required<? extends BleDevice>, Unit> {
    public final BleCpConnection presenter;

    public PairedDeviceResultHandler(BleCpConnection bleCpConnection) {
        super(1);
        this.presenter = bleCpConnection;
    }

    @Override
    public Unit invoke(Required<? extends BleDevice> obj) {
        Required required = (Required) obj;
        if (required instanceof Required.Present) {
            BleCpConnection bleCpConnection = this.presenter;
            BleDevice bleDevice = (BleDevice) ((Required.Present) required).value;
            bleCpConnection.log("setupHandShake");
            bleCpConnection.handShakeDisposables.clear();
            Settings.INSTANCE.isActive();
            // handShakeFactory is invoked once per Present value, so each result gets its own
            // handshake stream.
            v1.c.l0.a.b(v1.c.n0.a.e(bleCpConnection.handShakeFactory.invoke(), new HandShakeEventHandler(bleCpConnection), new HandShakeErrorHandler(bleCpConnection), null, 4), bleCpConnection.handShakeDisposables);
        } else if (i.a(required, Required.Missing.INSTANCE)) {
            this.presenter.stateRelay.accept(ScreenEvent.Loading.Busy.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}

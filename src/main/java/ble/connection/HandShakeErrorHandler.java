/*
 * Error callback for the handshake stream started in PairedDeviceResultHandler. It logs the
 * throwable when debug is on and always pushes Busy to the state relay, the same state used after
 * disconnects and a missing paired device.
 */
package ble.connection;

import app.chargepoint.usecase.PaymentScreen.ScreenEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class HandShakeErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final BleCpConnection presenter;

    public HandShakeErrorHandler(BleCpConnection bleCpConnection) {
        super(1);
        this.presenter = bleCpConnection;
    }

    @Override
    public Unit invoke(Throwable obj) {
        Throwable th = (Throwable) obj;
        i.d(th, "it");
        BleCpConnection bleCpConnection = this.presenter;
        if (bleCpConnection.debugEnabled) {
            bleCpConnection.logger.error(bleCpConnection.logTag, "setupHandShake: error", th);
        }
        this.presenter.stateRelay.accept(ScreenEvent.Loading.Busy.INSTANCE);
        return Unit.INSTANCE;
    }
}

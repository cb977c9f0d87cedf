/*
 * Records the hand shake's peripheral as authorized in BluetoothDeviceRegistry whenever a Dormant
 * event passes through, and ignores other events. It reaches the peripheral through the
 * AuthorizeFunction that created it.
 */
package app.firmware.update;

import app.chargepoint.usecase.PaymentEvent;
import io.reactivex.functions.Consumer;

public final class HandShakeSuccessConsumer<T> implements Consumer {
    public final AuthorizeFunction authorizer;

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        if (x1.m.b.i.a((PaymentEvent) obj, PaymentEvent.Terminal.Dormant.INSTANCE)) {
            BluetoothDeviceRegistry.INSTANCE.onAuthorized(this.authorizer.owner.peripheral);
        }
    }

    public HandShakeSuccessConsumer(AuthorizeFunction authorizeFunction) {
        this.authorizer = authorizeFunction;
    }
}

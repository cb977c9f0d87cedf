package app.firmware.update;

import app.chargepoint.usecase.PaymentEvent;

/**
 * Marks the peripheral as authorized in the registry once the hand shake ends in the Dormant
 * event, which is the success outcome here.
 */
public final class HandShakeSuccessConsumer<T> implements v1.c.h0.e {
    public final AuthorizeFunction authorizer;

    @Override // v1.c.h0.e
    public void accept(Object obj) {
        if (x1.m.b.i.a((PaymentEvent) obj, PaymentEvent.Terminal.Dormant.INSTANCE)) {
            BluetoothDeviceRegistry.INSTANCE.onAuthorized(this.authorizer.owner.peripheral);
        }
    }

    public HandShakeSuccessConsumer(AuthorizeFunction authorizeFunction) {
        this.authorizer = authorizeFunction;
    }
}

package ble.connection;

import app.chargepoint.usecase.PaymentEvent;
import app.chargepoint.usecase.PaymentScreen.ScreenEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import x1.m.b.i;
import x1.m.b.j;

/**
 * Translates handshake payment events to screen submission states; Base events are ignored.
 */
public final class HandShakeEventHandler extends j<Unit> implements Function1<PaymentEvent, Unit> {
    public final BleCpConnection presenter;

    public HandShakeEventHandler(BleCpConnection bleCpConnection) {
        super(1);
        this.presenter = bleCpConnection;
    }

    @Override
    public Object invoke(Object obj) {
        PaymentEvent paymentEvent = (PaymentEvent) obj;
        i.d(paymentEvent, "event");
        this.presenter.log("setupHandShake onNext: " + paymentEvent);
        if (paymentEvent instanceof PaymentEvent.Base) {
            return Unit.a;
        } else if (paymentEvent instanceof PaymentEvent.Terminal.Dormant) {
            this.presenter.stateRelay.accept(ScreenEvent.Submission.Approved.INSTANCE);
            return Unit.a;
        } else if (paymentEvent instanceof PaymentEvent.Terminal.Finished.Expired) {
            this.presenter.stateRelay.accept(ScreenEvent.Submission.Declined.INSTANCE);
            return Unit.a;
        } else if (!(paymentEvent instanceof PaymentEvent.Terminal.Finished)) {
            return Unit.a;
        } else {
            this.presenter.stateRelay.accept(ScreenEvent.Submission.Pending.INSTANCE);
            return Unit.a;
        }
    }
}

/*
 * Logs each handshake PaymentEvent and translates it into a submission screen state on
 * BleCpConnection. Dormant pushes Approved and Finished.Expired pushes Declined. Any other
 * Finished pushes Pending. Base events, and any event that is neither Dormant nor Finished, push
 * nothing.
 */
package ble.connection;

import app.chargepoint.usecase.PaymentEvent;
import app.chargepoint.usecase.PaymentScreen.ScreenEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class HandShakeEventHandler extends Lambda<Unit> implements Function1<PaymentEvent, Unit> {
    public final BleCpConnection presenter;

    public HandShakeEventHandler(BleCpConnection bleCpConnection) {
        super(1);
        this.presenter = bleCpConnection;
    }

    @Override
    public Unit invoke(PaymentEvent obj) {
        PaymentEvent paymentEvent = (PaymentEvent) obj;
        i.d(paymentEvent, "event");
        this.presenter.log("setupHandShake onNext: " + paymentEvent);
        if (paymentEvent instanceof PaymentEvent.Base) {
            return Unit.INSTANCE;
        } else if (paymentEvent instanceof PaymentEvent.Terminal.Dormant) {
            this.presenter.stateRelay.accept(ScreenEvent.Submission.Approved.INSTANCE);
            return Unit.INSTANCE;
        } else if (paymentEvent instanceof PaymentEvent.Terminal.Finished.Expired) {
            this.presenter.stateRelay.accept(ScreenEvent.Submission.Declined.INSTANCE);
            return Unit.INSTANCE;
        } else if (!(paymentEvent instanceof PaymentEvent.Terminal.Finished)) {
            return Unit.INSTANCE;
        } else {
            this.presenter.stateRelay.accept(ScreenEvent.Submission.Pending.INSTANCE);
            return Unit.INSTANCE;
        }
    }
}

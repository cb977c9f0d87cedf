/*
 * Tests whether a hand shake event is a PaymentEvent.Terminal. HandShakeFlow uses it with
 * takeUntil to end the authorization events after the first such event.
 */
package app.firmware.update;

import app.chargepoint.usecase.PaymentEvent;
import io.reactivex.functions.Predicate;

public final class TerminalEventFilter<T> implements Predicate {
    public static final TerminalEventFilter INSTANCE = new TerminalEventFilter<>();

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object obj) {
        PaymentEvent paymentEvent = (PaymentEvent) obj;
        x1.m.b.i.d(paymentEvent, "it");
        return paymentEvent instanceof PaymentEvent.Terminal;
    }
}

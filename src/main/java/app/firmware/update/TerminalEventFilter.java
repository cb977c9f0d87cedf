package app.firmware.update;

import app.chargepoint.usecase.PaymentEvent;

/**
 * Passes only terminal payment events, so the flow keeps just outcomes and drops intermediate
 * events.
 */
public final class TerminalEventFilter<T> implements v1.c.h0.m {
    public static final TerminalEventFilter INSTANCE = new TerminalEventFilter<>();

    @Override // v1.c.h0.m
    public boolean test(Object obj) {
        PaymentEvent paymentEvent = (PaymentEvent) obj;
        x1.m.b.i.d(paymentEvent, "it");
        return paymentEvent instanceof PaymentEvent.Terminal;
    }
}

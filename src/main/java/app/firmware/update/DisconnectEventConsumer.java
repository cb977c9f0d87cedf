package app.firmware.update;

import app.chargepoint.usecase.PaymentEvent;

/**
 * Clears the stored auth token when the hand shake is Aborted, so the next attempt ends as
 * Expired.
 */
public final class DisconnectEventConsumer<T> implements v1.c.h0.e {
    public final HandShakeFlow flow;

    @Override // v1.c.h0.e
    public void accept(Object obj) {
        if ((PaymentEvent) obj instanceof PaymentEvent.Terminal.Finished.Aborted) {
            this.flow.handShake.configurationLocalStore.saveAuthToken(null);
        }
    }

    public DisconnectEventConsumer(HandShakeFlow handShakeFlow) {
        this.flow = handShakeFlow;
    }
}

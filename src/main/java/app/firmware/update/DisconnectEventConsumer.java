/*
 * Watches the hand shake events that HandShakeFlow passes through it. When the device reports
 * Aborted, it clears the stored authentication token by saving null through the preferences store.
 * Other events have no effect, and the stream itself is left unchanged.
 */
package app.firmware.update;

import app.chargepoint.usecase.PaymentEvent;
import io.reactivex.functions.Consumer;

public final class DisconnectEventConsumer<T> implements Consumer {
    public final HandShakeFlow flow;

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        if ((PaymentEvent) obj instanceof PaymentEvent.Terminal.Finished.Aborted) {
            this.flow.handShake.configurationLocalStore.saveAuthToken(null);
        }
    }

    public DisconnectEventConsumer(HandShakeFlow handShakeFlow) {
        this.flow = handShakeFlow;
    }
}

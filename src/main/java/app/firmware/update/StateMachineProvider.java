/*
 * Creates a new FirmwareUpdate on each get() call, built from the PaymentScreen that the provider
 * field returns at that moment.
 */
package app.firmware.update;

import app.chargepoint.usecase.PaymentScreen;

public final class StateMachineProvider implements w1.a.a {
    public final w1.a.a<PaymentScreen> provider;

    public StateMachineProvider(w1.a.a<PaymentScreen> provider) {
        this.provider = provider;
    }

    @Override // w1.a.a
    public Object get() {
        return new FirmwareUpdate(this.provider.get());
    }
}

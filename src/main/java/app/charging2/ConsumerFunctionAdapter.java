/*
 * Wraps a BehaviorRelay as a Kotlin one-argument function whose call accepts the value into the
 * relay as ChargeSessionNotificationsSettings. A subscription can then push each settings update
 * straight into the relay.
 */
package app.charging2;

import app.charging.model.ChargeSessionNotificationsSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ConsumerFunctionAdapter extends FunctionReferenceImpl implements Function1 {
    public ConsumerFunctionAdapter(com.jakewharton.rxrelay2.BehaviorRelay b1) {
        // The receiver, owner class and "accept" signature passed up describe the referenced
        // method; invoke reads the relay back from receiver.
        super(1, b1, com.jakewharton.rxrelay2.BehaviorRelay.class, "accept", "accept(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        com.jakewharton.rxrelay2.BehaviorRelay settingsRelay = (com.jakewharton.rxrelay2.BehaviorRelay) this.receiver;
        settingsRelay.accept((ChargeSessionNotificationsSettings) obj);
        return Unit.INSTANCE;
    }
}

/*
 * Handles the result of the authorization request write inside HandShakeFlow. A successful write
 * adds no event and leaves the outcome to the authorization state notifications. A Missing result
 * is logged and becomes a single Completed event, which is merged into the hand shake events.
 */
package app.firmware.update;

import io.reactivex.Maybe;
import app.chargepoint.usecase.PaymentEvent;
import app.optional.Required;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.maybe.MaybeEmpty;

public final class BatAuthMapper<T, R> implements Function {
    public final HandShakeFlow flow;

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        Required required = (Required) obj;
        x1.m.b.i.d(required, "it");
        if (required instanceof Required.Present) {
            return MaybeEmpty.INSTANCE;
        }
        if (x1.m.b.i.a(required, Required.Missing.INSTANCE)) {
            BleHandShake bleHandShake = this.flow.handShake;
            if (bleHandShake.loggingEnabled) {
                bleHandShake.logger.info(bleHandShake.tag, "failed to request bat auth");
            }
            PaymentEvent.Terminal.Finished.Completed completed = PaymentEvent.Terminal.Finished.Completed.INSTANCE;
            return Maybe.just(completed);
        }
        // Any other Required kind throws.
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public BatAuthMapper(HandShakeFlow handShakeFlow) {
        this.flow = handShakeFlow;
    }
}

/*
 * Second step of the subscription flow. From the current status of a charge point, it builds the
 * new record for the requested point and duration, marked inactive. Only a Present status leads to
 * an unsubscribe, which uses that status's own charge point id. The record is emitted once that
 * unsubscribe completes.
 */
package app.core.data.subscription.location.observe;

import app.chargepoint.state.ChargeState;
import io.reactivex.functions.Function;

import io.reactivex.internal.operators.single.SingleJust;
import x1.m.b.i;

/* Drops a current subscription, if any, and yields the new inactive subscription. */
public final class SubscribeThenActivateFunction<T, R> implements Function {
    public final long chargePointId;
    public final long durationMillis;
    public final ObserveSubscriptionImpl outer;

    public SubscribeThenActivateFunction(ObserveSubscriptionImpl observeSubscriptionImpl, long chargePointId, long durationMillis) {
        this.outer = observeSubscriptionImpl;
        this.chargePointId = chargePointId;
        this.durationMillis = durationMillis;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        ChargeState chargeState = (ChargeState) value;
        i.d(chargeState, "it");
        ChargeState.Present present = new ChargeState.Present(this.chargePointId, this.durationMillis, false);
        if (chargeState instanceof ChargeState.Present) {
            // If the unsubscribe fails, andThen passes the error on and the new record is never
            // emitted.
            return this.outer.subscriptionRepository.unsubscribe(((ChargeState.Present) chargeState).getChargePointId()).andThen(new SingleJust<>(present));
        } else if (i.a(chargeState, ChargeState.Unknown.INSTANCE)) {
            // Unknown and Idle both skip the unsubscribe and emit the record at once. Any other
            // state throws.
            return new SingleJust<>(present);
        } else {
            if (i.a(chargeState, ChargeState.Idle.INSTANCE)) {
                return new SingleJust<>(present);
            }
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}

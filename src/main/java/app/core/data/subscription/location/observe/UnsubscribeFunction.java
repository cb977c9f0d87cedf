/*
 * Final step of SubscriptionStatusSourceImpl. It takes the current status of a charge point. When
 * that status is Present, it unsubscribes from the status's own charge point id and then yields
 * Unknown. Any other state yields Unknown with no repository call.
 */
package app.core.data.subscription.location.observe;

import app.chargepoint.state.ChargeState;
import io.reactivex.functions.Function;

import io.reactivex.internal.operators.single.SingleJust;
import x1.m.b.i;

/* Unsubscribes from the current charge point and falls back to it on error. */
public final class UnsubscribeFunction<T, R> implements Function {
    public final SubscriptionStatusSourceImpl.ObserveStatusFunction function;

    public UnsubscribeFunction(SubscriptionStatusSourceImpl.ObserveStatusFunction observeStatusFunction) {
        this.function = observeStatusFunction;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        ChargeState chargeState = (ChargeState) value;
        i.d(chargeState, "currentSubscription");
        if (chargeState instanceof ChargeState.Present) {
            // A failed unsubscribe does not reach the caller as an error, because the caller
            // receives the Present status it started with instead.
            return this.function.outer.chargePointStatusRepository.unsubscribe(((ChargeState.Present) chargeState).getChargePointId()).andThen(new SingleJust(ChargeState.Unknown.INSTANCE)).onErrorReturnItem(chargeState);
        }
        SingleJust just = new SingleJust<>(ChargeState.Unknown.INSTANCE);
        i.c(just, "Single.just(LocationStat…nOptional.NoSubscription)");
        return just;
    }
}

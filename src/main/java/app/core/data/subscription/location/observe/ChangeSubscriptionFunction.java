/*
 * Third step of the subscription flow in ObserveSubscriptionImpl. Given the new inactive
 * subscription, it subscribes with the captured push token and hands the resulting session to
 * ReactivateSubscriptionFunction.
 */
package app.core.data.subscription.location.observe;

import app.chargepoint.state.ChargeState;
import app.subscription.optional.OptionalValue;
import io.reactivex.functions.Function;

import x1.m.b.i;

public final class ChangeSubscriptionFunction<T, R> implements Function {
    public final OptionalValue.PresentValue pushToken;
    public final ObserveSubscriptionImpl outer;

    public ChangeSubscriptionFunction(ObserveSubscriptionImpl observeSubscriptionImpl, OptionalValue.PresentValue presentValue) {
        this.outer = observeSubscriptionImpl;
        this.pushToken = presentValue;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        ChargeState.Present present = (ChargeState.Present) value;
        i.d(present, "newSubscription");
        // The new subscription is passed along so the next step can copy it with the active flag
        // set.
        return this.outer.subscriptionRepository.subscribe(this.pushToken, present).flatMap(new ReactivateSubscriptionFunction<>(this, present));
    }
}

/*
 * Reads the session returned by the first subscribe call. A Closed session turns the new
 * subscription into an active copy at once. An Open session resets the push token, subscribes a
 * second time with the same captured token, and leaves the final mapping to
 * ToActiveSubscriptionFunction.
 */
package app.core.data.subscription.location.observe;

import app.chargepoint.state.ChargeState;
import app.chargepoint.state.Session;
import io.reactivex.functions.Function;

import io.reactivex.internal.operators.single.SingleJust;
import x1.m.b.i;

public final class ReactivateSubscriptionFunction<T, R> implements Function {
    public final ChangeSubscriptionFunction outer;
    public final ChargeState.Present newSubscription;

    public ReactivateSubscriptionFunction(ChangeSubscriptionFunction changeSubscriptionFunction, ChargeState.Present newSubscription) {
        this.outer = changeSubscriptionFunction;
        this.newSubscription = newSubscription;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        Session session = (Session) value;
        i.d(session, "it");
        if (i.a(session, Session.Closed.INSTANCE)) {
            // copy keeps the charge point id and the duration, and only flips the active flag from
            // false to true.
            ChargeState.Present active = this.newSubscription.copy(this.newSubscription.getChargePointId(), this.newSubscription.getDurationMillis(), true);
            SingleJust just = new SingleJust<>(active);
            i.c(just, "Single.just(newSubscription.copy(isActive = true))");
            return just;
        } else if (i.a(session, Session.Open.INSTANCE)) {
            // Resets the push token and subscribes again with it.
            return this.outer.outer.pushTokenRepository.reset().andThen(this.outer.outer.subscriptionRepository.subscribe(this.outer.pushToken, this.newSubscription)).map(new ToActiveSubscriptionFunction<>(this));
        } else {
            // Any session other than Closed or Open throws here.
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}

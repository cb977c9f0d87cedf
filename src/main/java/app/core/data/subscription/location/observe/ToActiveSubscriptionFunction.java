/*
 * Maps the session from the second subscribe call in ReactivateSubscriptionFunction to a final
 * state. Closed gives the new subscription copied with the active flag set. Open gives Unknown, so
 * there is no further reset or retry. Any other session throws NoWhenBranchMatchedException.
 */
package app.core.data.subscription.location.observe;

import app.chargepoint.state.ChargeState;
import app.chargepoint.state.Session;
import io.reactivex.functions.Function;

import x1.m.b.i;

public final class ToActiveSubscriptionFunction<T, R> implements Function {
    public final ReactivateSubscriptionFunction outer;

    public ToActiveSubscriptionFunction(ReactivateSubscriptionFunction reactivateSubscriptionFunction) {
        this.outer = reactivateSubscriptionFunction;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        ChargeState chargeState;
        Session session = (Session) value;
        i.d(session, "it");
        if (i.a(session, Session.Closed.INSTANCE)) {
            // Reads the new subscription through the outer function, so the copy keeps its charge
            // point id and duration.
            chargeState = this.outer.newSubscription.copy(this.outer.newSubscription.getChargePointId(), this.outer.newSubscription.getDurationMillis(), true);
        } else if (i.a(session, Session.Open.INSTANCE)) {
            chargeState = ChargeState.Unknown.INSTANCE;
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return chargeState;
    }
}

/*
 * Recovers from an interest lookup error by emitting one replacement state, wrapped in an
 * Observable, instead of failing.
 */
package app.repository;

import app.backend.api2.SessionStateApi;
import app.subscription.interest.InterestState;
import io.reactivex.functions.Function;

final public class ErrorRecovery<T, R> implements Function {
    public final PushSubscriptionRepository owner;

    public ErrorRecovery(PushSubscriptionRepository ownerRef) {
        this.owner = ownerRef;
    }

    @Override
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        io.reactivex.Observable recovered;
        x1.m.b.i.d(th, "it");
        // An unknown session clears the owner's stored session and reports valid interests with an
        // empty array; any other error reports unset interest, and the error itself is dropped.
        if (th instanceof SessionStateApi.UnknownSessionState) {
            PushSubscriptionRepository.clearExistingSession(this.owner);
            recovered = io.reactivex.Observable.just(new InterestState.Valid(new String[0]));
        } else {
            recovered = io.reactivex.Observable.just(InterestState.UnsetInterest.INSTANCE);
        }
        return recovered;
    }
}

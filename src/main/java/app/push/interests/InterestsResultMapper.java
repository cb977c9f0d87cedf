/*
 * Maps the answer of a repeated interest subscription to a Completable: an empty token state
 * completes at once, an invalid token state fails with Failure.Generic, and any other state
 * throws. InterestsSubscribeMapper applies it after its single retry, so a second invalid answer
 * ends in an error instead of another retry.
 */
package app.push.interests;

import app.error.Failure;
import app.subscription.interest.ChargeTokenState;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableEmpty;

import x1.m.b.i;

public final class InterestsResultMapper<T, R> implements Function {
    public static final InterestsResultMapper INSTANCE = new InterestsResultMapper<>();

    @Override
    public Object apply(Object o) {
        ChargeTokenState chargeTokenState = (ChargeTokenState) o;
        i.d(chargeTokenState, "it");
        io.reactivex.Completable completable;
        if (i.a(chargeTokenState, ChargeTokenState.EmptyToken.INSTANCE)) {
            completable = CompletableEmpty.INSTANCE;
            return completable;
        } else if (i.a(chargeTokenState, ChargeTokenState.InvalidToken.INSTANCE)) {
            completable = io.reactivex.Completable.error(Failure.Generic.INSTANCE);
            return completable;
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}

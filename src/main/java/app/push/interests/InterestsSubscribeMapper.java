/*
 * Handles the first answer from a subscribeToInterests call. An empty token state completes at
 * once, while an invalid token state clears the stored push token and repeats the same
 * subscription once, with InterestsResultMapper judging that second answer. Any other state
 * throws.
 */
package app.push.interests;

import app.subscription.interest.ChargeTokenState;
import app.subscription.optional.OptionalValue;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableEmpty;

import x1.m.b.i;

public final class InterestsSubscribeMapper<T, R> implements Function {
    public final InterestsSubscriberImpl subscriber;
    public final OptionalValue.PresentValue pushToken;
    public final String[] strings;

    public InterestsSubscribeMapper(InterestsSubscriberImpl subscriber, OptionalValue.PresentValue pushToken, String[] strings) {
        this.subscriber = subscriber;
        this.pushToken = pushToken;
        this.strings = strings;
    }

    @Override
    public Object apply(Object o) {
        ChargeTokenState chargeTokenState = (ChargeTokenState) o;
        i.d(chargeTokenState, "it");
        io.reactivex.Completable completable;
        if (i.a(chargeTokenState, ChargeTokenState.EmptyToken.INSTANCE)) {
            completable = CompletableEmpty.INSTANCE;
            return completable;
        }
        if (i.a(chargeTokenState, ChargeTokenState.InvalidToken.INSTANCE)) {
            // Drop the stored push token, then subscribe once more
            completable = this.subscriber.pushTokenRepository.clear().andThen(this.subscriber.subscriptionRepository.subscribeToInterests(this.pushToken, this.strings)).flatMapCompletable(InterestsResultMapper.INSTANCE);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return completable;
    }
}

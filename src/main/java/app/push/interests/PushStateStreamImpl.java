/*
 * Reports which interests the device is subscribed to. The push token is read when the returned
 * Observable is subscribed. A present token switches to the SubscriptionRepository's state stream
 * for that token. Any other value yields a single valid state with an empty interest list, then
 * completes.
 */
package app.push.interests;

import app.subscription.countries.PushTokenRepository;
import app.subscription.countries.SubscriptionRepository;
import app.subscription.interest.InterestState;
import app.subscription.optional.OptionalValue;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import io.reactivex.internal.operators.observable.ObservableJust;

import x1.m.b.i;

public final class PushStateStreamImpl implements PushStateSource {
    public final SubscriptionRepository chargeSessionStateRepository;
    public final PushTokenRepository pushTokenRepository;

    public PushStateStreamImpl(PushTokenRepository pushTokenRepository, SubscriptionRepository chargeSessionStateRepository) {
        i.d(pushTokenRepository, "pushTokenRepository");
        i.d(chargeSessionStateRepository, "chargeSessionStateRepository");
        this.pushTokenRepository = pushTokenRepository;
        this.chargeSessionStateRepository = chargeSessionStateRepository;
    }

    @Override
    public Observable<InterestState> getPushState() {
        Observable stateObservable = this.pushTokenRepository.get().flatMapObservable(new Function() {
            @Override
            public Object apply(Object o) {
                OptionalValue pushToken = (OptionalValue) o;
                i.d(pushToken, "pushToken");
                Observable observable;
                // The token is read once per subscription, so a token stored or cleared later
                // shows only after a new subscribe. Unlike InterestsSubscriberImpl, a value that
                // is neither present nor absent is not rejected here; it falls into the
                // empty-state branch.
                if (pushToken instanceof OptionalValue.PresentValue) {
                    observable = PushStateStreamImpl.this.chargeSessionStateRepository.getSubscriptionState((OptionalValue.PresentValue) pushToken);
                } else {
                    // Without a push token there are no subscribed interests
                    InterestState.Valid state = new InterestState.Valid(new String[0]);
                    ObservableJust just = new ObservableJust<>(state);
                    i.c(just, "io.reactivex.Observable.\u2026  )\n                    )");
                    observable = just;
                }
                return observable;
            }
        });
        i.c(stateObservable, "pushTokenRepository.get(…          }\n            }");
        return stateObservable;
    }
}

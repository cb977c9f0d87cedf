/*
 * Streams the interest subscription state for a present push token, and subscribes that token to
 * interests, answering with a ChargeTokenState.
 */
package app.subscription.countries;

import app.subscription.interest.ChargeTokenState;
import app.subscription.interest.InterestState;
import app.subscription.optional.OptionalValue;

import io.reactivex.Observable;

public interface SubscriptionRepository {
    Observable<InterestState> getSubscriptionState(OptionalValue.PresentValue pushToken);

    io.reactivex.Single<ChargeTokenState> subscribeToInterests(OptionalValue.PresentValue pushToken, String[] interests);
}

/*
 * Reads, sets and clears the stored push token; set accepts only a present value.
 */
package app.subscription.countries;

import app.subscription.optional.OptionalValue;

public interface PushTokenRepository {
    io.reactivex.Completable clear();

    io.reactivex.Single<OptionalValue> get();

    io.reactivex.Completable set(OptionalValue.PresentValue pushToken);
}

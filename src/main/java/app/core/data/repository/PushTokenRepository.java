package app.core.data.repository;

import app.subscription.optional.OptionalValue;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The device's push token as the subscription use cases read it.
 */
public interface PushTokenRepository {
    /** The current push token, or AbsentValue when there is none. */
    Single<OptionalValue> get();

    /** Registers the push token with the backend anew, after a subscription for it was refused. */
    Completable reset();
}

/*
 * Subscribes to a charge point for a duration in milliseconds and yields the resulting state.
 */
package app.core.data.subscription.location.observe;

import app.chargepoint.state.ChargeState;
import io.reactivex.Single;

public interface ObserveSubscription {
    Single<ChargeState> observeSubscription(long chargePointId, long durationMillis);
}

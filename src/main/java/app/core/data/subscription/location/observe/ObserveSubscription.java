package app.core.data.subscription.location.observe;

import app.chargepoint.state.ChargeState;
import v1.c.x;

/**
 * Subscribes to one charge point for durationMillis and reports the resulting state.
 */
public interface ObserveSubscription {
    x<ChargeState> observeSubscription(long chargePointId, long durationMillis);
}

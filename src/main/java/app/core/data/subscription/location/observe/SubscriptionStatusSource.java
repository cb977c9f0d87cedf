package app.core.data.subscription.location.observe;

import app.chargepoint.state.ChargeState;
import v1.c.x;

/**
 * Gives a single charge state for a charge point.
 */
public interface SubscriptionStatusSource {
    x<ChargeState> observeStatus(long chargePointId);
}

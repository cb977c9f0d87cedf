/*
 * Yields one current charge state for a charge point id.
 */
package app.core.data.subscription.location.observe;

import app.chargepoint.state.ChargeState;
import io.reactivex.Single;

public interface SubscriptionStatusSource {
    Single<ChargeState> observeStatus(long chargePointId);
}

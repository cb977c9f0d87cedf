/*
 * Yields a stream of charge states for one charge point id.
 */
package app.core.data.subscription.location.observe;

import app.chargepoint.state.ChargeState;
import io.reactivex.Observable;

public interface ObserveLocation {
    Observable<ChargeState> observe(long chargePointId);
}

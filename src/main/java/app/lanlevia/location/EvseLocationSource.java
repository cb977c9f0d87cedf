/*
 * Contract for streaming ChargePointState, given a maximum age in milliseconds.
 */
package app.lanlevia.location;

import app.charging.session.ChargePointState;

import io.reactivex.Observable;

public interface EvseLocationSource {
    Observable<ChargePointState> observeLocation(long maxAgeMillis);
}

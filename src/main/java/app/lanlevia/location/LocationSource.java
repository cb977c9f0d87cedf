/*
 * Contract for a ChargePointState stream bounded by a maximum age in milliseconds.
 */
package app.lanlevia.location;

import app.charging.session.ChargePointState;

import io.reactivex.Observable;

public interface LocationSource {
    Observable<ChargePointState> observeLocation(long maxAgeMillis);
}

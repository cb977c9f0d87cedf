/*
 * Two lookups of a session's ChargeState as a Single: by maximum age, or by age range.
 */
package app.lanlevia.location;

import app.chargepoint.state.ChargeState;

import io.reactivex.Single;

public interface ChargeSessionRepository {

    Single<ChargeState> getSession(long maxAgeMillis);

    Single<ChargeState> getSessionInRange(long minAge, long maxAge);
}

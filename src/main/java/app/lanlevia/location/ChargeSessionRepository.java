package app.lanlevia.location;

import app.chargepoint.state.ChargeState;

import v1.c.x;

/**
 * Session lookups bounded by age in milliseconds.
 */
public interface ChargeSessionRepository {

    x<ChargeState> getSession(long maxAgeMillis);

    x<ChargeState> getSessionInRange(long minAge, long maxAge);
}

package app.account;

import app.charging.session.ChargePointState;

/**
 * Tracks a detailed charge point as a completable.
 */
public interface SessionTrackingAction {
    v1.c.b trackSession(ChargePointState.Detailed chargePointState);
}

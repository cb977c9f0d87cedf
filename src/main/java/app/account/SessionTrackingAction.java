/*
 * Turns a detailed charge-point state into a Completable tracking action.
 */
package app.account;

import app.charging.session.ChargePointState;

public interface SessionTrackingAction {
    io.reactivex.Completable trackSession(ChargePointState.Detailed chargePointState);
}

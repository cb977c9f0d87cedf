/*
 * Contract that turns detailed charge point state into a Completable update.
 */
package app.account;

import app.charging.session.ChargePointState;
import io.reactivex.Completable;

public interface AccountUpdater {
    Completable updateAccount(ChargePointState.Detailed feedback);
}

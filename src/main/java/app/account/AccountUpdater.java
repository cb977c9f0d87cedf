package app.account;

import app.charging.session.ChargePointState;
import v1.c.b;

/**
 * Updates the account from detailed charge point feedback.
 */
public interface AccountUpdater {
    b updateAccount(ChargePointState.Detailed feedback);
}

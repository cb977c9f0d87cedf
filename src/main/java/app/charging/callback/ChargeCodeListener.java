/*
 * Receives an int message together with a ChargeCode, with no result.
 */
package app.charging.callback;

import app.charging.ChargeCode;

public interface ChargeCodeListener {
    void onCode(int message, ChargeCode code);
}

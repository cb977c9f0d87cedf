/*
 * Value callback plus showResult for a settled session and a parameterless onChange.
 */
package app.charging;

import app.charging.callback.ChargeValueListener;
import app.charging.session.SettledSession;

public interface ChargeSessionPresenterV2 extends ChargeValueListener {

    void showResult(SettledSession settledSession);
    void onChange();
}

/*
 * Joins the finish callback with phone calls; adds no members of its own.
 */
package app.charging;

import app.charging.callback.ChargeSessionLifecycle;
import app.charging.callback.PhoneCallback;

public interface ChargeSessionObserver extends ChargeSessionLifecycle, PhoneCallback {
}

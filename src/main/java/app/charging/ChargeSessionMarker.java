/*
 * Finish-only lifecycle callback under its own name; declares nothing further.
 */
package app.charging;

import app.charging.callback.ChargeSessionLifecycle;

public interface ChargeSessionMarker extends ChargeSessionLifecycle {
}

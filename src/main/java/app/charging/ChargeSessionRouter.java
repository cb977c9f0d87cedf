/*
 * Joins location routing by token with the finish callback; declares no members of its own.
 */
package app.charging;

import app.charging.callback.ChargeSessionLifecycle;
import app.charging.callback.ChargeTokenListener;

public interface ChargeSessionRouter extends ChargeTokenListener, ChargeSessionLifecycle {
}

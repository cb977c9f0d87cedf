/*
 * Combines token routing, value and finish callbacks into one type without adding members.
 */
package app.charging;

import app.charging.callback.ChargeSessionLifecycle;
import app.charging.callback.ChargeTokenListener;
import app.charging.callback.ChargeValueListener;

public interface ChargeSessionFlow extends ChargeTokenListener, ChargeValueListener, ChargeSessionLifecycle {
}

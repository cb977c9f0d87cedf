/*
 * Gives the charge code callback onCode its own type name, adding no members.
 */
package app.charging;

import app.charging.callback.ChargeCodeListener;

public interface ChargeEventSource extends ChargeCodeListener {
}

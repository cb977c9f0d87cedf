/*
 * Phone-call callback under a charge-specific name, adding no members.
 */
package app.charging;

import app.charging.callback.PhoneCallback;

public interface ChargeNotifier extends PhoneCallback {
}

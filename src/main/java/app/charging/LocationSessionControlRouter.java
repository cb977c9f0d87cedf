/*
 * Routing contract for opening an EVSE with a navigation target, plus the finished and phone-call
 * callbacks it inherits.
 */
package app.charging;

import app.charging.callback.ChargeFinishListener;
import app.charging.callback.PhoneCallback;
import app.charging.events.ChargeNavTarget;
import app.time.duration.EvseId;

public interface LocationSessionControlRouter extends ChargeFinishListener, PhoneCallback {

    void openEvse(EvseId genericId, ChargeNavTarget navTarget);
}

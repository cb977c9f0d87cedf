/*
 * Receives the previous session id and the active EVSE id when the session changes.
 */
package app.charging;

import app.time.duration.EvseId;
import app.time.duration.SessionId;

public interface SessionListener {
    void onSessionChanged(SessionId previous, EvseId activeSession);
}

/*
 * Declares storage for the current SessionId: save it, clear it, or read it synchronously as an
 * Optional.
 */
package app.charging.repository;

import app.time.duration.SessionId;
import app.optional.Optional;

public interface SessionRepository {
    void clearSession();

    void saveSession(SessionId sessionId);

    Optional<SessionId> observeSession();
}

/*
 * Declares synchronous storage of one SessionStatusEntity, saved directly and read back as an
 * Optional.
 */
package app.charging.repository;

import com.brinobex.data.local.model.SessionStatusEntity;

import app.optional.Optional;

public interface SessionStatusStore {
    Optional<SessionStatusEntity> getSessionStatus();

    void saveSessionStatus(SessionStatusEntity sessionStatusEntity);
}

package app.subscription.countries;

import app.optional.Optional;
import app.time.duration.SessionId;
import app.charging.session.ChargingSession;
import app.charging.session.LocalStatusEntity;

import io.reactivex.Observable;

/**
 * Because it extends v1.c.h0.e over LocalStatusEntity, an instance can be passed wherever that
 * type is expected.
 */
public interface ChatRepository extends v1.c.h0.e<LocalStatusEntity> {
    Observable<Optional<LocalStatusEntity>> observeLocalStatus();

    Observable<Optional<ChargingSession.Status>> observeStatus(SessionId sessionId);
}

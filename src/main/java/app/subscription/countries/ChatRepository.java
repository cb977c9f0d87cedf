package app.subscription.countries;

import app.optional.Optional;
import app.time.duration.SessionId;
import app.charging.session.ChargingSession;
import app.charging.session.LocalStatusEntity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Because it extends io.reactivex.functions.Consumer over LocalStatusEntity, an instance can be passed wherever that
 * type is expected.
 */
public interface ChatRepository extends Consumer<LocalStatusEntity> {
    Observable<Optional<LocalStatusEntity>> observeLocalStatus();

    Observable<Optional<ChargingSession.Status>> observeStatus(SessionId sessionId);
}

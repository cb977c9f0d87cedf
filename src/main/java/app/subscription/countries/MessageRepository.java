/*
 * Streams session ids, and turns a stream of session ids into backend status updates, with an
 * optional SchedulerProvider.
 */
package app.subscription.countries;

import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import app.time.duration.SessionId;
import app.charging.session.BackendStatusEntity;

import io.reactivex.Observable;

public interface MessageRepository {
    Observable<SessionId> getMessages();

    Observable<BackendStatusEntity> getMessageUpdates(Observable<SessionId> observable, Optional<? extends SchedulerProvider> optional);
}

/*
 * The two methods chain: the stream from observeSessionIds can be passed as idStream to
 * fetchSessionStatuses, which emits BackendStatusEntity values for the ids it receives.
 */
package app.subscription.countries;

import app.charging.session.BackendStatusEntity;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import app.time.duration.SessionId;

import io.reactivex.Observable;

/**
 * Session ids pushed to the device, and the backend status of the sessions they name.
 */
public interface SessionDataSource {
    Observable<SessionId> observeSessionIds();

    Observable<BackendStatusEntity> fetchSessionStatuses(Observable<SessionId> idStream, Optional<? extends SchedulerProvider> schedulers);
}

package app.subscription.countries;

import app.charging.session.BackendStatusEntity;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import app.time.duration.SessionId;

import io.reactivex.Observable;

/**
 * Ids of the sessions to follow and the backend status of each id sent to it.
 */
public interface SessionStatusRepository {
    Observable<SessionId> getSessionIds();

    /**
     * Status reported by the backend for every session id the given stream emits, run on the given
     * schedulers when present.
     */
    Observable<BackendStatusEntity> getStatus(Observable<SessionId> sessionIds, Optional<SchedulerProvider> schedulers);
}

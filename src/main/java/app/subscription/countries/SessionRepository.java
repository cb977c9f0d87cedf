/*
 * Contract for charging-session lookups in three shapes: a one-shot Single for an EVSE and a card,
 * streams that take an Observable of inputs (card lists or session ids) and emit results for each
 * input, and a one-shot Single for a single id. Results come wrapped in Result or SessionResult,
 * and getSession also wraps an Optional, so a session that is not there can arrive as an empty
 * Optional.
 */
package app.subscription.countries;

import app.account.ReportSubmitter;
import app.charging.session.Result;
import app.charging.session.SessionEntity;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import app.session.SessionResult;
import app.time.duration.AuthId;
import app.time.duration.EvseId;
import app.time.duration.SessionId;
import com.brinobex.data.backend.model.SessionBackendEntity;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Charging sessions: started for an EVSE and a card, looked up by the user's cards or by id.
 */
public interface SessionRepository {

    Single<Result<ReportSubmitter.ReportResult>> getSessionsForUser(EvseId evse, AuthId auth, Optional<? extends SchedulerProvider> schedulers);

    /**
     * The sessions of the cards, looked up again on every new card list.
     */
    Observable<Result<List<SessionEntity>>> getSessionsForCards(Observable<List<AuthId>> cards, Optional<? extends SchedulerProvider> schedulers);

    /**
     * The session of every id the stream emits.
     */
    Observable<SessionResult> getSessions(Observable<SessionId> id, Optional<? extends SchedulerProvider> schedulers);

    Single<Result<Optional<SessionBackendEntity>>> getSession(SessionId id, Optional<? extends SchedulerProvider> schedulers);
}

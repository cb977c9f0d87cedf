package app.backend.api2;

import com.brinobex.data.backend.model.SessionBackendEntity;

import app.account.ReportFetcher;
import app.account.ReportSubmitter;
import app.charging.session.Result;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import app.time.duration.AuthId;
import app.time.duration.EvseId;
import app.time.duration.SessionId;

import java.util.List;

import io.reactivex.Single;

/**
 * Session lookups that wrap outcomes in Result; each call takes an optional scheduler provider.
 */
public interface SessionRepository {

    /**
     * @param sessionId The id of the session that should be fetched.
     */
    Single<Result<ReportFetcher.ReportFetchResult>> getSessionReport(
            SessionId sessionId,
            Optional<? extends SchedulerProvider> schedulerProvider
    );

    /**
     * @param sessionId The id of the session that should be fetched.
     */
    Single<Result<Optional<SessionBackendEntity>>> getSession(
            SessionId sessionId,
            Optional<? extends SchedulerProvider> schedulerProvider
    );

    /**
     * Sessions are selected by EVSE and auth id together, not by user id.
     */
    Single<Result<ReportSubmitter.ReportResult>> getSessionsForUser(
            EvseId evseId,
            AuthId authId,
            Optional<? extends SchedulerProvider> schedulerProvider
    );

    /**
     * Get the sessions for the given auth tokens.
     */
    Single<Result<List<SessionBackendEntity>>> getSessionsForCards(
            List<AuthId> lanleVia,
            Optional<? extends SchedulerProvider> schedulerProvider
    );
}

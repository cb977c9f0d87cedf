/*
 * Fetches and submits session reports and streams session data, wrapped in Result or
 * SessionResult. observeSessions and observeSessionResults take their ids as an Observable rather
 * than as single values. Every method takes an Optional SchedulerProvider last.
 */
package app.subscription.countries;

import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import app.account.ReportFetcher;
import app.account.ReportSubmitter;
import app.session.SessionResult;
import app.time.duration.AuthId;
import app.time.duration.EvseId;
import app.time.duration.SessionId;
import app.charging.session.Result;
import app.charging.session.SessionEntity;

import io.reactivex.Observable;

import java.util.List;

public interface StatsRepository {
    io.reactivex.Single<Result<ReportFetcher.ReportFetchResult>> fetchStats(SessionId sessionId, Optional<? extends SchedulerProvider> optional);

    Observable<Result<List<SessionEntity>>> observeSessions(Observable<List<AuthId>> observable, Optional<? extends SchedulerProvider> optional);

    Observable<SessionResult> observeSessionResults(Observable<SessionId> observable, Optional<? extends SchedulerProvider> optional);

    /**
     * submitStats takes the EVSE and authorization ids and yields one ReportResult.
     */
    io.reactivex.Single<Result<ReportSubmitter.ReportResult>> submitStats(EvseId evseId, AuthId authId, Optional<? extends SchedulerProvider> optional);
}

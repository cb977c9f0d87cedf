/*
 * Answers a report request for one charging session by looking at its current status. fetchReport
 * takes the first status that ChatRepository.observeStatus emits for the id and hands it to
 * StatusMapper. StatusMapper either returns a fixed ReportFetchResult or, for a started session,
 * calls SessionRepository.getSessionReport with the optional scheduler provider. Only that first
 * status is used, so later status changes do not affect a Single already returned.
 */
package app.session;

import app.account.ReportFetcher;
import app.charging.session.ChargingSession;
import app.charging.session.Result;
import app.backend.api2.SessionRepository;
import app.subscription.countries.ChatRepository;
import app.time.duration.SessionId;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import io.reactivex.functions.Function;

public final class StopSession implements ReportFetcher {
    public final ChatRepository statusRepository;
    public final SessionRepository sessionRepository;
    /**
     * Passed unchanged to getSessionReport; this class never checks whether a scheduler provider
     * is present.
     */
    public final Optional<SchedulerProvider> schedulers;

    /**
     * Chooses the Single from the status. Idle and Failed give ReportFetchError, StopRequested
     * gives ReportFetchLoading and Completed gives ReportFetchDone. No status at all
     * (Optional.None) also gives ReportFetchError.
     */
    public static final class StatusMapper<T, R> implements Function {
        public final StopSession owner;
        public final SessionId sessionId;

        public StatusMapper(StopSession owner, SessionId sessionId) {
            this.owner = owner;
            this.sessionId = sessionId;
        }

        @Override
        public Object apply(Object obj) {
            io.reactivex.Single single;
            Optional optional = (Optional) obj;
            x1.m.b.i.d(optional, "it");
            if (optional instanceof Optional.Some) {
                ChargingSession.Status status = (ChargingSession.Status) ((Optional.Some) optional).value;
                if (status instanceof ChargingSession.Status.Idle) {
                    single = new io.reactivex.internal.operators.single.SingleJust<>(new Result.Some<>(ReportFetcher.ReportFetchResult.ReportFetchError.INSTANCE));
                    x1.m.b.i.c(single, "Single.just(PrivateResul…Some(Result.NotPossible))");
                } else if (status instanceof ChargingSession.Status.Active.Started) {
                    // Only the Active.Started case reaches the backend. On success, a
                    // SessionEventConsumer built from this mapper and the status sees the result
                    // before it is passed on, and an error from the repository call reaches the
                    // caller unchanged.
                    single = this.owner.sessionRepository.getSessionReport(this.sessionId, this.owner.schedulers).doOnSuccess(new SessionEventConsumer<>(this, status));
                    x1.m.b.i.c(single, "sessionRepository.delete…                        }");
                } else if (status instanceof ChargingSession.Status.Active.StopRequested) {
                    single = new io.reactivex.internal.operators.single.SingleJust<>(new Result.Some<>(ReportFetcher.ReportFetchResult.ReportFetchLoading.INSTANCE));
                    x1.m.b.i.c(single, "Single.just(PrivateResul…me(Result.StopRequested))");
                } else if (status instanceof ChargingSession.Status.Completed) {
                    single = new io.reactivex.internal.operators.single.SingleJust<>(new Result.Some<>(ReportFetcher.ReportFetchResult.ReportFetchDone.INSTANCE));
                    x1.m.b.i.c(single, "Single.just(PrivateResult.Some(Result.Stopped))");
                } else if (status instanceof ChargingSession.Status.Failed) {
                    single = new io.reactivex.internal.operators.single.SingleJust<>(new Result.Some<>(ReportFetcher.ReportFetchResult.ReportFetchError.INSTANCE));
                    x1.m.b.i.c(single, "Single.just(PrivateResul…Some(Result.NotPossible))");
                } else {
                    // Any Status subtype other than the five handled ones throws here, as does an
                    // Optional that is neither Some nor None further below.
                    throw new kotlin.NoWhenBranchMatchedException();
                }
            } else if (optional instanceof Optional.None) {
                single = new io.reactivex.internal.operators.single.SingleJust<>(new Result.Some<>(ReportFetcher.ReportFetchResult.ReportFetchError.INSTANCE));
                x1.m.b.i.c(single, "Single.just(PrivateResul…Some(Result.NotPossible))");
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            return single;
        }
    }

    public StopSession(ChatRepository statusRepository, SessionRepository sessionRepository, Optional<SchedulerProvider> schedulers) {
        x1.m.b.i.d(statusRepository, "statusRepository");
        x1.m.b.i.d(sessionRepository, "sessionRepository");
        x1.m.b.i.d(schedulers, "schedulers");
        this.statusRepository = statusRepository;
        this.sessionRepository = sessionRepository;
        this.schedulers = schedulers;
    }

    @Override // app.account.ReportFetcher
    public io.reactivex.Single<Result<ReportFetcher.ReportFetchResult>> fetchReport(SessionId sessionId) {
        x1.m.b.i.d(sessionId, "id");
        // Because of firstOrError, if observeStatus completes without emitting, the Single fails
        // with NoSuchElementException instead of mapping a status. flatMap then subscribes to
        // whichever Single StatusMapper returns.
        io.reactivex.Single single = this.statusRepository.observeStatus(sessionId).firstOrError().flatMap(new StatusMapper<>(this, sessionId));
        x1.m.b.i.c(single, "statusRepository.read(id…          }\n            }");
        return single;
    }
}

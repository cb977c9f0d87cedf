/*
 * Builds the app's status pipeline around a scripted backend and a virtual clock, then steps the
 * clock to count backend lookups and check the StatusUpdate values. statusUpdates builds a
 * SessionRepository over the scripted backend and feeds its status stream into a PullTaskStream.
 * It hands PullVehicleWithDelay the relay's accept, so ids it emits after the 60-second delay
 * become further pull requests. StatusUpdates then combines the followed id, the stored local
 * status and that backend stream. The backend map and the fetched list are shared state: tests
 * change an answer in the map between clock steps to script what the next poll returns.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.account.ReportFetcher;
import app.account.ReportSubmitter;
import app.charging.session.ChargingSession;
import app.charging.session.LocalStatusEntity;
import app.charging.session.Result;
import app.error.ErrorType;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import app.time.duration.AuthId;
import app.time.duration.EvseId;
import app.time.duration.Instant;
import app.time.duration.Seconds;
import app.time.duration.SessionId;

import com.brinobex.data.backend.model.SessionBackendEntity;
import com.google.gson.Gson;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.junit.Test;

import session.local.PushMessageLocalStore;

/**
 * Polling of the followed session's status (jobs.md 3, "Session state polling and merge"): the
 * backend is asked at once when nothing is stored locally for the session, and one pull delay
 * later when the stored status is idle or active; an idle or active answer schedules the next pull,
 * a completed one ends the polling, a connectivity problem pulls again, a session the backend no
 * longer has is reported removed; a finished session stored locally is not polled at all.
 */
public class SessionStatusPollingTest {

    /**
     * The None singleton is given the type Optional<SchedulerProvider> by a double cast through
     * Optional<?>, because its own type does not match; it is passed as the schedulers argument of
     * fetchSessionStatuses.
     */
    @SuppressWarnings("unchecked")
    private static final Optional<SchedulerProvider> NONE = (Optional<SchedulerProvider>) (Optional<?>) Optional.None.INSTANCE;

    private final SessionId id = new SessionId("session-1");
    /**
     * Nothing scheduled on this clock runs until advanceTimeBy, so the 60-second pull delay is
     * stepped exactly.
     */
    private final TestScheduler clock = new TestScheduler();
    /**
     * ScriptedBackend reads this map anew on every lookup, so a put between clock steps changes
     * the answer of the next poll.
     */
    private final Map<SessionId, Result<Optional<SessionBackendEntity>>> backend = new HashMap<>();
    /**
     * Every id the backend was asked for, in order; its size is the number of polls so far.
     */
    private final List<SessionId> fetched = new ArrayList<>();

    /** The app's schedulers, with the pull delay counted on the test's clock. */
    private final SchedulerProvider schedulers = new SchedulerProvider() {
        // All three schedulers return the same TestScheduler, so whichever one the pull delay runs
        // on, it waits on the test's clock.
        @Override
        public Scheduler getComputationScheduler() {
            return clock;
        }

        @Override
        public Scheduler getIoScheduler() {
            return clock;
        }

        @Override
        public Scheduler getNewThreadScheduler() {
            return clock;
        }
    };

    @Test
    public void withNothingStoredTheBackendIsAskedAtOnceAndPolledUntilTheSessionStops() {
        backend.put(id, session("started", 1_000L, null));
        // No local status is given, so subscribing runs the first lookup at once.
        TestObserver<StatusUpdates.StatusUpdate> updates = statusUpdates(Optional.None.INSTANCE).test();

        assertEquals(1, fetched.size());
        updates.assertValues(new StatusUpdates.StatusUpdate.StatusChanged(id, new ChargingSession.Status.Active.Started(new Instant(1_000L))));

        // After 59 seconds the 60-second delay has not run out, so there is no second lookup yet.
        clock.advanceTimeBy(59, TimeUnit.SECONDS);
        assertEquals(1, fetched.size());
        // The answer changes before the delay ends, so the second lookup sees the stopped session
        // with start 1000 and stop 9000 and maps it to Completed(1000, 9000).
        backend.put(id, session("stopped", 1_000L, 9_000L));
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertEquals(2, fetched.size());
        updates.assertValueAt(1, new StatusUpdates.StatusUpdate.StatusChanged(id, new ChargingSession.Status.Completed(new Instant(1_000L), new Instant(9_000L))));

        // Completed schedules no further pull, so ten more minutes bring no lookup and no update.
        clock.advanceTimeBy(10, TimeUnit.MINUTES);
        assertEquals(2, fetched.size());
        assertEquals(2, updates.valueCount());
    }

    @Test
    public void anActiveStoredStatusWaitsOnePullDelayBeforeAskingTheBackend() {
        // The backend's "start-requested" state comes back as Idle, as the update asserted below
        // shows.
        backend.put(id, session("start-requested", null, null));
        TestObserver<StatusUpdates.StatusUpdate> updates = statusUpdates(
                new Optional.Some<>(new LocalStatusEntity(id, new ChargingSession.Status.Active.Started(new Instant(5L))))).test();

        // A stored Active status for the same id postpones the first lookup by one pull delay.
        assertEquals(0, fetched.size());
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        assertEquals(1, fetched.size());
        updates.assertValues(new StatusUpdates.StatusUpdate.StatusChanged(id, ChargingSession.Status.Idle.INSTANCE));
        // Idle keeps the polling going.
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        assertEquals(2, fetched.size());
    }

    @Test
    public void aFinishedSessionStoredLocallyIsNotPolled() {
        backend.put(id, session("started", 1L, null));
        TestObserver<StatusUpdates.StatusUpdate> updates = statusUpdates(
                new Optional.Some<>(new LocalStatusEntity(id, new ChargingSession.Status.Completed(new Instant(1L), new Instant(2L))))).test();

        clock.advanceTimeBy(10, TimeUnit.MINUTES);
        // A stored Completed status means no lookup is ever scheduled, even after ten minutes.
        assertEquals(0, fetched.size());
        updates.assertNoValues();
    }

    @Test
    public void aConnectivityProblemPullsAgainAndAMissingSessionIsReportedRemoved() {
        // A ConnectivityProblem answer produces no update, but a pull is still scheduled after the
        // delay.
        backend.put(id, new Result.ConnectivityProblem(ErrorType.UNKNOWN));
        TestObserver<StatusUpdates.StatusUpdate> updates = statusUpdates(
                new Optional.Some<>(new LocalStatusEntity(new SessionId("older"), ChargingSession.Status.Idle.INSTANCE))).test();

        // A stored status of another session counts as nothing stored: asked at once.
        assertEquals(1, fetched.size());
        updates.assertNoValues();

        // Some(None) means the lookup succeeded but the backend has no such session.
        backend.put(id, new Result.Some<>(Optional.None.INSTANCE));
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        assertEquals(2, fetched.size());
        updates.assertValues(new StatusUpdates.StatusUpdate.StatusRemoved(id));

        // Removed ends the polling just as Completed does, so there is no third lookup.
        clock.advanceTimeBy(10, TimeUnit.MINUTES);
        assertEquals(2, fetched.size());
        assertTrue(updates.values().size() == 1);
    }

    /** The status updates of the followed session, over the app's own pull chain and backend mapping. */
    private Observable<StatusUpdates.StatusUpdate> statusUpdates(Optional<?> localStatus) {
        // The fully qualified name tells this class apart from the backend interface of the same
        // simple name, which ScriptedBackend implements.
        app.session.data.SessionRepository data = new app.session.data.SessionRepository(new ScriptedBackend(), new PushMessageLocalStore(new Gson()));
        // Pull requests are ids accepted by this relay, and fetchSessionStatuses turns each one
        // into a backend lookup.
        PublishRelay<SessionId> pullRelay = PublishRelay.create();
        PullTaskStream backendStream = new PullTaskStream(data.fetchSessionStatuses(pullRelay, NONE),
                new PullVehicleWithDelay(new Seconds(60L), schedulers, pullRelay::accept));
        // The Optional<?> is cast to the type StatusUpdates expects; callers pass either None or
        // Some of a LocalStatusEntity.
        @SuppressWarnings("unchecked")
        Optional<LocalStatusEntity> stored = (Optional<LocalStatusEntity>) localStatus;
        // Completable.never() as the last input never completes or fails during the test.
        return new StatusUpdates(Observable.just(id), Observable.just(stored), new BackendStatusUpdate(backendStream), Completable.never()).invoke();
    }

    /**
     * Builds a successful lookup result for "session-1" with the given backend status string. A
     * null time stays null, and any other value becomes a DateTime built from the given long.
     */
    private static Result<Optional<SessionBackendEntity>> session(String status, Long startedAt, Long stoppedAt) {
        SessionBackendEntity entity = new SessionBackendEntity();
        entity.id = "session-1";
        entity.state = new SessionBackendEntity.State();
        entity.state.status = status;
        entity.startedAt = startedAt == null ? null : new DateTime(startedAt.longValue());
        entity.stoppedAt = stoppedAt == null ? null : new DateTime(stoppedAt.longValue());
        return new Result.Some<>(new Optional.Some<>(entity));
    }

    /** The backend's session lookup, answering what the test put in {@link #backend}. */
    private final class ScriptedBackend implements app.backend.api2.SessionRepository {
        @Override
        public Single<Result<Optional<SessionBackendEntity>>> getSession(SessionId sessionId, Optional<? extends SchedulerProvider> schedulers) {
            // The id is recorded before the answer is built, so every call counts as a poll.
            fetched.add(sessionId);
            return Single.just(backend.get(sessionId));
        }

        @Override
        public Single<Result<ReportFetcher.ReportFetchResult>> getSessionReport(SessionId sessionId, Optional<? extends SchedulerProvider> schedulers) {
            // Every other backend call throws, so a test fails if polling uses anything but
            // getSession.
            throw new UnsupportedOperationException("not polled");
        }

        @Override
        public Single<Result<ReportSubmitter.ReportResult>> getSessionsForUser(EvseId evseId, AuthId authId, Optional<? extends SchedulerProvider> schedulers) {
            throw new UnsupportedOperationException("not polled");
        }

        @Override
        public Single<Result<List<SessionBackendEntity>>> getSessionsForCards(List<AuthId> cards, Optional<? extends SchedulerProvider> schedulers) {
            throw new UnsupportedOperationException("not polled");
        }
    }
}

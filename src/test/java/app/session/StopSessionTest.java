/*
 * Runs StopSession.fetchReport against two collaborators that each stop call builds anew. The
 * backend is a dynamic Proxy that answers only getSessionReport. The status repository is an
 * inline ChatRepository whose observeStatus gives one fixed status and whose accept records each
 * written local status. stop blocks on the result, unwraps the Result.Some, and the tests then
 * check the answer together with the recorded stop requests and writes.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.account.ReportFetcher;
import app.backend.api2.SessionRepository;
import app.charging.session.ChargingSession;
import app.charging.session.LocalStatusEntity;
import app.charging.session.Result;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import app.subscription.countries.ChatRepository;
import app.time.duration.Instant;
import app.time.duration.SessionId;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Stopping a session (the stop button of the charging screen) through StopSession: the request
 * goes to the backend only for a started session, after which the session shows as stop requested
 * from the same start; a stop already under way, a finished, failed, idle or unknown session get
 * their answer without a request.
 */
public class StopSessionTest {

    @SuppressWarnings("unchecked")
    private static final Optional<SchedulerProvider> NONE = (Optional<SchedulerProvider>) (Optional<?>) Optional.None.INSTANCE;
    private static final SessionId ID = new SessionId("s-1");
    /**
     * A fixed start instant lets the written StopRequested status be compared for equality with
     * one built from it.
     */
    private static final Instant START = new Instant(1_700_000_000_000L);

    /**
     * Ids sent to getSessionReport, that is, the stop requests that reached the backend.
     */
    private final List<SessionId> stopRequests = new ArrayList<>();
    /**
     * Local statuses that StopSession passed to accept.
     */
    private final List<LocalStatusEntity> written = new ArrayList<>();

    private ReportFetcher.ReportFetchResult stop(Optional<ChargingSession.Status> status) {
        // One handler serves the whole backend interface, and any method other than
        // getSessionReport throws AssertionError, so a stray backend call fails the test.
        SessionRepository backend = (SessionRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SessionRepository.class}, (proxy, method, args) -> {
                    if (!method.getName().equals("getSessionReport")) {
                        throw new AssertionError("unexpected " + method.getName());
                    }
                    stopRequests.add((SessionId) args[0]);
                    // Every stop request answers ReportFetchLoading, which the started case
                    // expects back unchanged.
                    return Single.just(new Result.Some<>(ReportFetcher.ReportFetchResult.ReportFetchLoading.INSTANCE));
                });
        ChatRepository statuses = new ChatRepository() {
            @Override
            public Observable<Optional<LocalStatusEntity>> observeLocalStatus() {
                // StopSession is expected to read the status only by id, so touching the unkeyed
                // stream fails the test.
                throw new AssertionError("unexpected observeLocalStatus");
            }

            @Override
            public Observable<Optional<ChargingSession.Status>> observeStatus(SessionId sessionId) {
                assertEquals(ID, sessionId);
                return Observable.just(status);
            }

            @Override
            public void accept(LocalStatusEntity entity) {
                written.add(entity);
            }
        };
        Result<ReportFetcher.ReportFetchResult> result = new StopSession(statuses, backend, NONE).fetchReport(ID).blockingGet();
        // The cast assumes a Result.Some; any other Result throws ClassCastException and fails the
        // test.
        return ((Result.Some<ReportFetcher.ReportFetchResult>) result).value;
    }

    @Test
    public void startedSessionIsStoppedAndShownStopping() {
        assertSame(ReportFetcher.ReportFetchResult.ReportFetchLoading.INSTANCE,
                stop(new Optional.Some<>(new ChargingSession.Status.Active.Started(START))));

        assertEquals(1, stopRequests.size());
        assertEquals(ID, stopRequests.get(0));
        assertEquals(1, written.size());
        assertEquals(ID, written.get(0).localId);
        // StopRequested keeps the original START, so requesting a stop does not reset the
        // session's start time.
        assertEquals(new ChargingSession.Status.Active.StopRequested(START), written.get(0).status);
    }

    @Test
    public void stopUnderWayIsNotRequestedTwice() {
        assertSame(ReportFetcher.ReportFetchResult.ReportFetchLoading.INSTANCE,
                stop(new Optional.Some<>(new ChargingSession.Status.Active.StopRequested(START))));
        // A stop already requested is answered Loading with no second request and no write.
        assertTrue(stopRequests.isEmpty());
        assertTrue(written.isEmpty());
    }

    @Test
    public void finishedSessionIsDoneWithoutRequest() {
        assertSame(ReportFetcher.ReportFetchResult.ReportFetchDone.INSTANCE,
                stop(new Optional.Some<>(new ChargingSession.Status.Completed(START, new Instant(START.value + 3_600_000L)))));
        // Completed answers Done without a backend request.
        assertTrue(stopRequests.isEmpty());
    }

    @Test
    public void idleOrUnknownSessionCannotBeStopped() {
        assertSame(ReportFetcher.ReportFetchResult.ReportFetchError.INSTANCE,
                stop(new Optional.Some<>(ChargingSession.Status.Idle.INSTANCE)));
        // An Idle status and an absent status both answer Error, and neither sends a request nor
        // writes.
        assertSame(ReportFetcher.ReportFetchResult.ReportFetchError.INSTANCE, stop(Optional.None.INSTANCE));
        assertTrue(stopRequests.isEmpty());
        assertTrue(written.isEmpty());
    }
}

/*
 * Runs SessionPageLoader over SessionHistoryFunction, which combines a ChargingSessionPresenter
 * with the pageRequests relay of list positions. The history fake answers from a queue of prepared
 * pages and records each count it is asked for when subscribed. Every scheduler is a trampoline,
 * so each relay push fetches and emits before the next assertion. Tests call loadHistory(1, empty
 * list), push positions and read the SessionsOutcome values off a TestObserver.
 */
package app.charging2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.account.GetSessionHistoryFilter;
import app.account.SessionHistorySource;
import app.chargecard.LanleViaSource;
import app.charging.model.SessionsOutcome;
import app.charging.session.ChargerState;
import app.charging.session.ItemsOptional;
import app.charging.session.LanleViaResult;
import app.charging.session.Result;
import app.charging.session.SettledSession;
import app.chargecard.SortOrder;
import app.error.ErrorType;
import app.optional.Optional;
import app.scheduler.SchedulerPair;
import app.time.duration.EvseId;
import app.time.duration.Id;
import app.time.duration.Instant;
import app.time.duration.Operator;
import app.time.duration.SessionId;

import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;

/**
 * Session history paging: a next page is only fetched once the list asks for a position at or past
 * the sessions loaded so far, and a connection problem is shown and retried on the next request.
 */
public class SessionPageLoaderTest {
    /**
     * Consumed in order, one page per fetch. A fetch past the last queued page makes removeFirst
     * throw NoSuchElementException.
     */
    private final Deque<Result<List<SettledSession>>> pages = new ArrayDeque<>();
    /**
     * The count passed to each fetch. The tests show these as page numbers 1, 2 and so on.
     */
    private final List<Integer> requestedPages = new ArrayList<>();
    /**
     * Carries the list positions that the tests pretend the list asked for.
     */
    private final PublishRelay<Integer> pageRequests = PublishRelay.create();
    private SessionPageLoader loader;

    @Before
    public void setUp() {
        SchedulerPair schedulers = new SchedulerPair() {
            @Override
            public Scheduler getComputationScheduler() {
                return Schedulers.trampoline();
            }

            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.trampoline();
            }
        };
        SessionHistorySource history = new SessionHistorySource() {
            @Override
            public Observable<Result<List<SettledSession>>> sessionHistory(final LanleViaResult.Present filter, final int count) {
                // Like the backend call, the page is only fetched when subscribed.
                return Observable.defer(new Callable<Observable<Result<List<SettledSession>>>>() {
                    @Override
                    public Observable<Result<List<SettledSession>>> call() {
                        // Recording happens at subscription, so the list counts actual fetches
                        // rather than Observables that were only built.
                        requestedPages.add(count);
                        return Observable.just(pages.removeFirst());
                    }
                });
            }
        };
        GetSessionHistoryFilter filters = new GetSessionHistoryFilter() {
            @Override
            public Observable<LanleViaResult.Present> sessionHistoryFilter() {
                // The filter stream never emits, so only the filter given to the loader is used.
                return Observable.never();
            }
        };
        LanleViaSource cards = new LanleViaSource() {
            @Override
            public Observable<ItemsOptional> getLanleVia() {
                return Observable.never();
            }

            @Override
            public Observable<SortOrder> getChargeTokenOrder() {
                return Observable.never();
            }

            @Override
            public Single<ItemsOptional> getChargeTokensOnce() {
                return Single.never();
            }

            @Override
            public Observable<ItemsOptional> stream() {
                return Observable.never();
            }
        };
        ChargingSessionPresenter presenter = new ChargingSessionPresenter(cards, filters, history, schedulers);
        LanleViaResult.Present filter = new LanleViaResult.Present(Collections.<ChargerState.Present>emptyList(), null, null, null);
        // The relay is passed into SessionHistoryFunction, so pushes on pageRequests reach this
        // loader.
        loader = new SessionPageLoader(new SessionHistoryFunction(presenter, pageRequests), filter);
    }

    private static SettledSession session(String id) {
        return new SettledSession(new SessionId(id), SettledSession.AccessType.PUBLIC, new Instant(1000L), new Instant(5000L), null,
                Optional.None.INSTANCE, new SettledSession.Location(new Operator("operator"), new Id("loc"), "Main street 1", new EvseId("evse")), null);
    }

    @Test
    public void nextPageWaitsForARequestPastTheLoadedSessions() {
        SettledSession first = session("s1");
        SettledSession second = session("s2");
        // Page 1 holds two sessions, and page 2 is empty.
        pages.add(new Result.Some<List<SettledSession>>(Arrays.asList(first, second)));
        pages.add(new Result.Some<List<SettledSession>>(Collections.<SettledSession>emptyList()));

        // test() subscribes at once, which fetches page 1.
        TestObserver<SessionsOutcome> outcomes = loader.loadHistory(1, Collections.<SettledSession>emptyList()).test();

        assertEquals(Collections.singletonList(1), requestedPages);
        // The first load emits Terminal.Ended first, then a Partial with both sessions.
        assertSame(SessionsOutcome.Terminal.Ended.INSTANCE, outcomes.values().get(0));
        assertEquals(Arrays.asList(first, second), ((SessionsOutcome.SessionsResult.Partial) outcomes.values().get(1)).getSessions());
        assertEquals(2, outcomes.valueCount());

        // A request for a position inside the loaded list does not fetch anything.
        pageRequests.accept(1);
        // Position 1 is below the two loaded sessions, so nothing is fetched.
        assertEquals(Collections.singletonList(1), requestedPages);

        // Position 2 equals the loaded count, so page 2 is fetched.
        pageRequests.accept(2);
        assertEquals(Arrays.asList(1, 2), requestedPages);
        // The loaded sessions are shown while page 2 loads; the empty page 2 ends paging.
        assertEquals(Arrays.asList(first, second), ((SessionsOutcome.SessionsResult.Success) outcomes.values().get(2)).getSessions());
        assertEquals(Arrays.asList(first, second), ((SessionsOutcome.SessionsResult.Partial) outcomes.values().get(3)).getSessions());
        // Four values in all, and the empty page 2 completes the stream.
        outcomes.assertValueCount(4);
        outcomes.assertComplete();
    }

    @Test
    public void connectionProblemIsShownAndTheSamePageIsRetriedOnTheNextRequest() {
        SettledSession first = session("s1");
        // The first fetch fails with no internet, and the next one returns one session.
        pages.add(new Result.ConnectivityProblem(ErrorType.NO_INTERNET));
        pages.add(new Result.Some<List<SettledSession>>(Collections.singletonList(first)));

        TestObserver<SessionsOutcome> outcomes = loader.loadHistory(1, Collections.<SettledSession>emptyList()).test();

        // The problem is the second value, and nothing else follows until the next request.
        assertEquals(new SessionsOutcome.Terminal.ConnectivityProblem(ErrorType.NO_INTERNET), outcomes.values().get(1));
        outcomes.assertValueCount(2);

        // Even position 0 triggers a fetch after the failure, and the count stays 1, so page 1 is
        // asked for again.
        pageRequests.accept(0);
        assertEquals(Arrays.asList(1, 1), requestedPages);
        // The retried page arrives as a Partial with its one session, as the fourth value.
        assertTrue(outcomes.values().get(3) instanceof SessionsOutcome.SessionsResult.Partial);
        assertEquals(Collections.singletonList(first), ((SessionsOutcome.SessionsResult.Partial) outcomes.values().get(3)).getSessions());
    }
}

/*
 * Drives StopSessionMapper.observeStopState with one current-session value and one tap. It uses a
 * fake ReportFetcher that records the session ids it is asked to stop and a tracker that records
 * clicks and events. Each test checks the emitted StopState sequence first, then the two lists, to
 * see which backend calls and analytics entries happened. The ViewComposers get a TestScheduler
 * that is never advanced, and the states are asserted without advancing it.
 */
package app.charging.flow;

import static org.junit.Assert.assertEquals;

import app.account.ReportFetcher;
import app.charging.events.EventTracker;
import app.charging.events.MapDestination;
import app.charging.session.ChargingSession;
import app.charging.session.Result;
import app.error.Fault;
import app.error2.ViewComposers;
import app.optional.Optional;
import app.time.duration.SessionId;
import com.brinobex.presentation.view.event.UiEvent;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.TestScheduler;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/**
 * A stop tap asks the backend to stop the current session: the flow first shows the stop in
 * progress, then the outcome. With no session there is nothing to ask, so it counts as stopping.
 */
public class StopSessionMapperTest {

    /**
     * Holds click view names and "action:label" strings from events, in order; each test gets a
     * new list because JUnit builds a new instance per test.
     */
    private final List<String> tracked = new ArrayList<>();
    /**
     * Every id the fake fetcher received; it stays empty when the mapper makes no request.
     */
    private final List<SessionId> stopped = new ArrayList<>();

    /**
     * Only trackClick and trackEvent record anything, so every other tracking call is ignored by
     * the assertions.
     */
    private final EventTracker tracker = new EventTracker() {
        @Override public void trackView(String screenName, String viewName) { }
        @Override public void trackClick(String screenName, String viewName) { tracked.add(viewName); }
        @Override public void trackTiming(String category, String name, long millis) { }
        // An event is stored as action and label joined by a colon. "stop_requested" has no colon,
        // so it can only come from trackClick.
        @Override public void trackEvent(String category, String action, String label) { tracked.add(action + ":" + label); }
        @Override public void trackError(String e) { }
        @Override public void trackToggle(String name, boolean on) { }
        @Override public void trackScreen(String name) { }
    };

    /**
     * The fetcher lambda records the id and always answers with Result.Some around the given
     * answer, so each test chooses the backend outcome up front.
     */
    private StopSessionMapper mapper(ReportFetcher.ReportFetchResult answer) {
        ReportFetcher fetcher = id -> {
            stopped.add(id);
            return Single.just(new Result.Some<>(answer));
        };
        // The TestScheduler is never advanced.
        return new StopSessionMapper(tracker, new ViewComposers(new TestScheduler()), fetcher);
    }

    /**
     * The four session streams never emit, so only the session id can affect the mapper.
     */
    private static Optional<ChargingSession> session(String id) {
        return new Optional.Some<>(new ChargingSession(new SessionId(id), Observable.never(),
                Single.never(), Single.never(), Single.never()));
    }

    /**
     * Each Observable.just emits its one value and completes, and test() subscribes at once, so
     * the full state sequence is ready when this returns.
     */
    private TestObserver<StopSessionMapper.StopState> tap(StopSessionMapper mapper, Optional<ChargingSession> current) {
        return mapper.observeStopState(MapDestination.sessionInfo, Observable.just(current),
                Observable.just(UiEvent.INSTANCE)).test();
    }

    @Test
    public void acceptedStopShowsProgressThenStopping() {
        // A ReportFetchLoading answer is the accepted case here: InProgress first, then Stopping.
        TestObserver<StopSessionMapper.StopState> states =
                tap(mapper(ReportFetcher.ReportFetchResult.ReportFetchLoading.INSTANCE), session("s1"));
        states.assertValues(StopSessionMapper.StopState.InProgress.INSTANCE, StopSessionMapper.StopState.Stopping.INSTANCE);
        // Exactly one request, and it carries the current session's id.
        assertEquals(1, stopped.size());
        assertEquals("s1", stopped.get(0).value);
        assertEquals(true, tracked.contains("stop_opened:session"));
        assertEquals(true, tracked.contains("stop_requested"));
    }

    @Test
    public void failedStopIsNotPossible() {
        // A ReportFetchError answer becomes NotPossible carrying Fault.Timeout, still after
        // InProgress.
        TestObserver<StopSessionMapper.StopState> states =
                tap(mapper(ReportFetcher.ReportFetchResult.ReportFetchError.INSTANCE), session("s2"));
        states.assertValues(StopSessionMapper.StopState.InProgress.INSTANCE,
                new StopSessionMapper.StopState.NotPossible(Fault.Timeout.INSTANCE));
        // The stop_requested click is recorded only when the stop is accepted.
        assertEquals(false, tracked.contains("stop_requested"));
    }

    @Test
    public void withoutSessionNothingIsAsked() {
        // With Optional.None the flow still goes InProgress then Stopping, but the fetcher is
        // never called.
        TestObserver<StopSessionMapper.StopState> states =
                tap(mapper(ReportFetcher.ReportFetchResult.ReportFetchLoading.INSTANCE), Optional.None.INSTANCE);
        states.assertValues(StopSessionMapper.StopState.InProgress.INSTANCE, StopSessionMapper.StopState.Stopping.INSTANCE);
        assertEquals(0, stopped.size());
    }
}

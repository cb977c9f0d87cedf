package app.business.details;

import static org.junit.Assert.assertEquals;

import app.charging.events.EventTracker;
import app.charging.session.ChargingSession;
import app.error.Reason;
import app.optional.Optional;
import app.optional.Required;
import app.time.duration.Instant;
import app.time.duration.SessionId;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The session panel over the map, fed the way the map tab wires it: the current session's status
 * stream is folded into initial and changed statuses (ChargingCommandMapper with its reducer), the
 * panel's status relay is fed from them (ResultDispatcher), and start and stop outcomes are sent to
 * analytics (ChargingStatusConsumer).
 */
@RunWith(RobolectricTestRunner.class)
public class MapSessionStatusTest {

    private final List<String> tracked = new ArrayList<>();
    private final BehaviorRelay<Optional<ChargingSession>> current = BehaviorRelay.create();

    private final EventTracker analytics = new EventTracker() {
        @Override public void trackClick(String screenName, String viewName) {
            tracked.add(screenName + "/" + viewName);
        }

        @Override public void trackEvent(String category, String action, String label) {
            tracked.add(category + "/" + action + "/" + label);
        }

        @Override public void trackView(String screenName, String viewName) { }
        @Override public void trackTiming(String category, String name, long millis) { }
        @Override public void trackError(String e) { }
        @Override public void trackToggle(String name, boolean on) { }
        @Override public void trackScreen(String name) { }
    };

    private SessionViewModel viewModel() {
        return new SessionViewModel(RuntimeEnvironment.getApplication(), Schedulers.trampoline(), Schedulers.trampoline(),
                analytics, () -> current, (evse, card) -> Single.never(), id -> Single.never());
    }

    /** Subscribes the panel's status the way MapFragment does and returns what the panel gets. */
    @SuppressWarnings("unchecked")
    private TestObserver<Optional<ChargingSession.Status>> bind(SessionViewModel model) {
        TestObserver<Optional<ChargingSession.Status>> shown = model.sessionRelay.test();
        ResultDispatcher dispatcher = new ResultDispatcher(model);
        model.currentSession.stream()
                .switchMap(new ChargingCommandMapper<>(model))
                .subscribe(dispatcher::invoke);
        return shown;
    }

    private static ChargingSession session(Observable<ChargingSession.Status> statuses) {
        return new ChargingSession(new SessionId("s-1"), statuses, missing(), missing(), missing());
    }

    @SuppressWarnings("unchecked")
    private static <T> Single<Required<T>> missing() {
        return Single.just((Required<T>) (Required) Required.Missing.INSTANCE);
    }

    @Test
    public void panelFollowsTheSessionFromStartToEndAndTracksTheOutcomes() {
        SessionViewModel model = viewModel();
        TestObserver<Optional<ChargingSession.Status>> shown = bind(model);
        PublishRelay<ChargingSession.Status> statuses = PublishRelay.create();
        current.accept(new Optional.Some<>(session(statuses)));

        ChargingSession.Status started = new ChargingSession.Status.Active.Started(new Instant(1000L));
        ChargingSession.Status completed = new ChargingSession.Status.Completed(new Instant(1000L), new Instant(5000L));
        statuses.accept(ChargingSession.Status.Idle.INSTANCE);
        statuses.accept(started);
        // A repeated status is no change: the panel and analytics hear it once.
        statuses.accept(new ChargingSession.Status.Active.Started(new Instant(1000L)));
        statuses.accept(completed);

        shown.assertValues(new Optional.Some<>(ChargingSession.Status.Idle.INSTANCE), new Optional.Some<>(started),
                new Optional.Some<>(completed));
        assertEquals(Arrays.asList("charging/start_success", "charging/stop_success"), tracked);

        // The session ends: the panel is cleared.
        current.accept(Optional.None.INSTANCE);
        assertEquals(Optional.None.INSTANCE, shown.values().get(3));
    }

    @Test
    public void failedStartIsShownAndTrackedWithItsErrorCode() {
        SessionViewModel model = viewModel();
        TestObserver<Optional<ChargingSession.Status>> shown = bind(model);
        ChargingSession.Status failed = new ChargingSession.Status.Failed.FailedToStart(Reason.Busy.INSTANCE);
        current.accept(new Optional.Some<>(session(Observable.just(ChargingSession.Status.Idle.INSTANCE, failed))));

        shown.assertValues(new Optional.Some<>(ChargingSession.Status.Idle.INSTANCE), new Optional.Some<>(failed));
        assertEquals(Collections.singletonList("charging/start_failure/ServiceUnavailable"), tracked);
    }

    @Test
    public void aSessionSeenFirstAsCompletedDoesNotShowThePanel() {
        SessionViewModel model = viewModel();
        TestObserver<Optional<ChargingSession.Status>> shown = bind(model);
        current.accept(new Optional.Some<>(session(Observable.just(
                new ChargingSession.Status.Completed(new Instant(1000L), new Instant(5000L))))));

        // Only an initial idle or active status is shown; a finished one is left out, untracked.
        shown.assertNoValues();
        assertEquals(Collections.emptyList(), tracked);
    }
}

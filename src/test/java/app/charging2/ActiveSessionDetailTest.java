/*
 * Tests of SessionPresenter, wired to a supplier that returns the current-session BehaviorSubject
 * and two trampoline schedulers. The schedulers make every step run on the test thread, so
 * assertions can follow each emission directly. Each test pushes a value into current before
 * attach, because the subject replays it on subscription. A running session's status is then
 * driven through its own PublishSubject after attach. FakeView records each shown value in call
 * order, and FakeRouter records each route, so the tests assert on those lists.
 */
package app.charging2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.charging.ChargeSessionRouter;
import app.charging.model.SessionState;
import app.charging.session.ChargePointState;
import app.charging.session.ChargerState;
import app.charging.session.ChargingSession;
import app.charging.session.Coordinate;
import app.optional.Optional;
import app.optional.Required;
import app.presentation.ChartView;
import app.time.duration.AvaId;
import app.time.duration.Instant;
import app.time.duration.SessionId;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/**
 * The active-session screen: a running session shows its start, its station and its card, a click
 * on the station opens its location, and the screen closes when the session completes or when
 * there is no session.
 */
public class ActiveSessionDetailTest {

    /** Records what the presenter shows. */
    private static final class FakeView implements ChartView {
        /**
         * Every argument the presenter shows goes here in call order, so a test can check the
         * first entry and search the rest by type.
         */
        final List<Object> shown = new ArrayList<>();
        /**
         * Returned from rangeChanges, so a test can push a station id as a click.
         */
        final PublishSubject<AvaId> stationClicks = PublishSubject.create();

        /**
         * Never emits, so no click other than the station click reaches the router.
         */
        public Observable<Object> clicks() { return Observable.never(); }
        public void showAxis(SessionState.Session.SessionRecord record) { shown.add(record); }
        public void showChart(SessionState state) { shown.add(state); }
        public void showLegend(ChargerState card) { shown.add(card); }
        public void showSeries(SessionState.Session.StationInfo station) { shown.add(station); }
        public Observable<AvaId> valueChanges() { return Observable.never(); }
        public Observable<AvaId> rangeChanges() { return stationClicks; }
        public void run2() { }
    }

    /** Records where the presenter routes. */
    private static final class FakeRouter implements ChargeSessionRouter {
        /**
         * Location tokens and the string "finish" in the order the presenter routed them.
         */
        final List<Object> routes = new ArrayList<>();

        public void routeToLocation(AvaId token) { routes.add(token); }
        public void onFinish() { routes.add("finish"); }
    }

    /**
     * A BehaviorSubject replays its latest value, so a session set before attach still reaches the
     * presenter.
     */
    private final BehaviorSubject<Optional<ChargingSession>> current = BehaviorSubject.create();

    private SessionPresenter presenter() {
        return new SessionPresenter(() -> current, Schedulers.trampoline(), Schedulers.trampoline());
    }

    @Test
    public void aRunningSessionShowsItsStartStationAndCardAndClosesWhenCompleted() {
        // The station's id is 42, which is matched below against the shown KnownPublic and the
        // routed AvaId.
        ChargePointState.Detailed station = new ChargePointState.Detailed(42L, new Coordinate(52.5, 4.75), "Main Street 1",
                "Operator", "EXT-42", "", Collections.emptyList(), Collections.emptyList(), 0L);
        PublishSubject<ChargingSession.Status> status = PublishSubject.create();
        // The first two Singles are Missing and the third holds the station. The shown
        // ChargerState.Missing is checked below, and the station arrives as KnownPublic.
        current.onNext(new Optional.Some<>(new ChargingSession(new SessionId("s-1"), status,
                Single.just(Required.Missing.INSTANCE), Single.just(Required.Missing.INSTANCE),
                Single.just(new Required.Present<>(station)))));
        FakeView view = new FakeView();
        FakeRouter router = new FakeRouter();

        presenter().attach(view, router);
        // The status is emitted after attach, since a PublishSubject does not replay to late
        // subscribers.
        status.onNext(new ChargingSession.Status.Active.Started(new Instant(1_000L)));

        assertEquals(SessionState.Session.INSTANCE, view.shown.get(0));
        assertTrue(view.shown.contains(ChargerState.Missing.INSTANCE));
        SessionState.Session.StationInfo.KnownPublic known = null;
        SessionState.Session.SessionRecord.ActiveSession active = null;
        // Only the first shown value's position is asserted; the rest are found by type.
        for (Object o : view.shown) {
            if (o instanceof SessionState.Session.StationInfo.KnownPublic) {
                known = (SessionState.Session.StationInfo.KnownPublic) o;
            } else if (o instanceof SessionState.Session.SessionRecord.ActiveSession) {
                active = (SessionState.Session.SessionRecord.ActiveSession) o;
            }
        }
        assertEquals(new AvaId(42L), known.getId());
        assertEquals(new Instant(1_000L), active.getStartedAt());

        // A click on station 42 routes to location 42 and does not finish.
        view.stationClicks.onNext(new AvaId(42L));
        assertEquals(Collections.singletonList(new AvaId(42L)), router.routes);

        // Completion appends "finish" after the earlier route.
        status.onNext(new ChargingSession.Status.Completed(new Instant(1_000L), new Instant(61_000L)));
        assertEquals(java.util.Arrays.asList(new AvaId(42L), "finish"), router.routes);
    }

    @Test
    public void withoutASessionTheScreenClosesAndShowsNoStation() {
        // No session at all, before attach.
        current.onNext(Optional.None.INSTANCE);
        FakeView view = new FakeView();
        FakeRouter router = new FakeRouter();

        presenter().attach(view, router);

        assertEquals(Collections.singletonList("finish"), router.routes);
        assertTrue(view.shown.contains(SessionState.Session.StationInfo.NoStation.INSTANCE));
    }
}

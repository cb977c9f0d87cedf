/*
 * Feeds the settled-session presenter one source result and a fixed station answer, attaches a
 * recording view and router, and checks what is shown and where it routes. The source ignores the
 * requested id and emits its one Result, and fetchSingle answers with the given station.
 * Trampoline schedulers make attach run the whole chain before it returns, so the assertions can
 * follow it directly. A found session gives the session state followed by its rows, a missing
 * session gives only a finish route, and a connectivity failure gives only its problem state.
 */
package app.charging2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.account.DeliveryOptions;
import app.account.SettledSessionSource;
import app.charging.ChargeSessionFlow;
import app.charging.model.SessionState;
import app.charging.session.ChargePointState;
import app.charging.session.ChargerState;
import app.charging.session.Coordinate;
import app.charging.session.LocationEntityByEvse;
import app.charging.session.Result;
import app.charging.session.SettledSession;
import app.error.ErrorType;
import app.optional.Optional;
import app.presentation.ChartView;
import app.time.duration.AvaId;
import app.time.duration.EvseId;
import app.time.duration.Id;
import app.time.duration.Instant;
import app.time.duration.Operator;
import app.time.duration.SessionId;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/**
 * The settled-session screen: a found session fills its rows (times, card, station), a session
 * that no longer exists closes the screen, a connectivity problem is shown, and a click on the
 * station's map opens its location.
 */
public class SettledSessionDetailTest {

    /** Records what the presenter shows. */
    private static final class FakeView implements ChartView {
        /**
         * Everything shown through all four show methods, in order, so a test can check both the
         * first item and whether an item appears at all.
         */
        final List<Object> shown = new ArrayList<>();
        /**
         * Returned by valueChanges; an emitted id counts as a click on the station's map.
         */
        final PublishSubject<AvaId> mapClicks = PublishSubject.create();

        public Observable<Object> clicks() { return Observable.never(); }
        public void showAxis(SessionState.Session.SessionRecord record) { shown.add(record); }
        public void showChart(SessionState state) { shown.add(state); }
        public void showLegend(ChargerState card) { shown.add(card); }
        public void showSeries(SessionState.Session.StationInfo station) { shown.add(station); }
        public Observable<AvaId> valueChanges() { return mapClicks; }
        public Observable<AvaId> rangeChanges() { return Observable.never(); }
        public void run2() { }
    }

    /** Records where the presenter routes. */
    private static final class FakeRouter implements ChargeSessionFlow {
        /**
         * Location tokens, values and the string finish, in routing order.
         */
        final List<Object> routes = new ArrayList<>();

        public void routeToLocation(AvaId token) { routes.add(token); }
        public void onValue(Object value) { routes.add(value); }
        public void onFinish() { routes.add("finish"); }
    }

    private static final SessionId ID = new SessionId("s-1");

    /**
     * Builds a session that starts at 1,000 and ends at 61,000; the record shown for it carries
     * 61,000 − 1,000 = 60,000 ms as its duration.
     */
    private static SettledSession session(SettledSession.AccessType access, EvseId evseId) {
        SettledSession.Location location = new SettledSession.Location(new Operator("Operator"), new Id("CP-1"), "Main Street 1", evseId);
        return new SettledSession(ID, access, new Instant(1_000L), new Instant(61_000L), null, Optional.None.INSTANCE, location, null);
    }

    /**
     * mapStream never emits, so station data comes only from fetchSingle.
     */
    private static LocationSessionPresenter presenter(Result<Optional<SettledSession>> result, ChargePointState station) {
        SettledSessionSource source = id -> Observable.just(result);
        DeliveryOptions locations = new DeliveryOptions() {
            public Observable<LocationEntityByEvse> mapStream(Observable<EvseId> evseStream) { return Observable.never(); }
            public Single<ChargePointState> fetchSingle(EvseId evseId) { return Single.just(station); }
        };
        return new LocationSessionPresenter(ID, source, locations, Schedulers.trampoline(), Schedulers.trampoline());
    }

    @Test
    public void aPublicSessionShowsItsTimesCardAndKnownStationAndItsMapOpensTheLocation() {
        ChargePointState.Detailed station = new ChargePointState.Detailed(42L, new Coordinate(52.5, 4.75), "Main Street 1",
                "Operator", "EXT-42", "", Collections.emptyList(), Collections.emptyList(), 0L);
        FakeView view = new FakeView();
        FakeRouter router = new FakeRouter();
        LocationSessionPresenter presenter = presenter(
                new Result.Some<>(new Optional.Some<>(session(SettledSession.AccessType.PUBLIC, new EvseId("NL*E1")))), station);

        presenter.attach(view, router);

        // The session state is shown before any of its rows.
        assertEquals(SessionState.Session.INSTANCE, view.shown.get(0));
        assertTrue(view.shown.contains(new SessionState.Session.SessionRecord.SettledSession(
                new Instant(1_000L), new Instant(61_000L), new app.time.duration.Millis(60_000L), null, Optional.None.INSTANCE)));
        // The card row of this session is shown as Missing.
        assertTrue(view.shown.contains(ChargerState.Missing.INSTANCE));
        SessionState.Session.StationInfo.KnownPublic known = null;
        // Keeps the last KnownPublic shown; if none is shown, known stays null and getId fails the
        // test.
        for (Object o : view.shown) {
            if (o instanceof SessionState.Session.StationInfo.KnownPublic) {
                known = (SessionState.Session.StationInfo.KnownPublic) o;
            }
        }
        // The id 42 from the Detailed station answer becomes the shown station's id.
        assertEquals(new AvaId(42L), known.getId());

        // A map click with the station's id routes to that location and nowhere else.
        view.mapClicks.onNext(new AvaId(42L));
        assertEquals(Collections.singletonList(new AvaId(42L)), router.routes);
    }

    @Test
    public void aHomeSessionHasNoPublicStation() {
        FakeView view = new FakeView();
        // A home session with no EVSE shows the Unassigned station row.
        presenter(new Result.Some<>(new Optional.Some<>(session(SettledSession.AccessType.HOME, null))), ChargePointState.None.INSTANCE)
                .attach(view, new FakeRouter());

        assertTrue(view.shown.contains(SessionState.Session.StationInfo.Unassigned.INSTANCE));
    }

    @Test
    public void aSessionThatNoLongerExistsClosesTheScreen() {
        FakeView view = new FakeView();
        FakeRouter router = new FakeRouter();
        presenter(new Result.Some<>(Optional.None.INSTANCE), ChargePointState.None.INSTANCE).attach(view, router);

        // An empty result finishes the screen and nothing is shown.
        assertEquals(Collections.singletonList("finish"), router.routes);
        assertTrue(view.shown.isEmpty());
    }

    @Test
    public void aConnectivityProblemIsShown() {
        FakeView view = new FakeView();
        presenter(new Result.ConnectivityProblem(ErrorType.NO_INTERNET), ChargePointState.None.INSTANCE).attach(view, new FakeRouter());

        // The connectivity problem is the only thing shown, and it keeps the same error type.
        assertEquals(Collections.singletonList(new SessionState.ConnectivityProblem(ErrorType.NO_INTERNET)), view.shown);
    }
}

/*
 * Tests of LocationPresenter2, built entirely from hand-written fakes. Each call to the location
 * source records its max age and returns one fixed detailed charge point. The route source gives a
 * 1500 m route, and the tracker records clicks. Two TestSchedulers, worker for loading and clock
 * for ViewComposers' throttle, are advanced by hand, while the other scheduler is trampoline. The
 * chosen location is a BehaviorRelay that the test sets. attach runs in setUp before anything is
 * chosen, so each test starts from the loading state.
 */
package app.charging2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.account.CustomerDetailsStream;
import app.account.GetRoute;
import app.booking.support.ChargeHistoryMapper;
import app.charging.ChargeStatusView;
import app.charging.events.EventTracker;
import app.charging.model.ConnectorsGroup;
import app.charging.model.ConnectorsGroup2;
import app.charging.model.Distance;
import app.charging.model.LocationBase;
import app.charging.model.LocationIdSource;
import app.charging.model.TimedStream;
import app.charging.session.ChargePointState;
import app.charging.session.Coordinate;
import app.charging.session.PlainState;
import app.charging.session.RangeValues;
import app.charging.session.Route;
import app.charging.tariff.ConnectorsGroupMapper;
import app.error2.ViewComposers;
import app.lanlevia.location.LocationSource;
import app.map.bounds.MapState;
import app.optional.Optional;
import app.presentation.ConnectorStatusView;
import app.session.DistanceUnitSetting;
import app.time.duration.AvaId;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;


import org.junit.Before;
import org.junit.Test;

/**
 * The charge point map under the location detail: the chosen location's data is loaded with the
 * presenter's maximum age and again, afresh, on each polling tick; item clicks open the location
 * and navigate clicks route to the loaded charge point.
 */
public class ChargePointMapPresenterTest {
    /**
     * The polling delay and the max age for the first load, both passed to the presenter.
     */
    private static final long DELAY_MILLIS = 2000L;
    private static final long MAX_AGE_MILLIS = 60000L;

    /**
     * Each max age the presenter passes to the location source, in call order.
     */
    private final List<Long> requestedMaxAges = new ArrayList<>();
    /**
     * Tracked clicks as "screen/view".
     */
    private final List<String> clicks = new ArrayList<>();
    /**
     * A BehaviorRelay, so the presenter receives the latest choice even if it subscribes after it
     * was made.
     */
    private final BehaviorRelay<Optional<AvaId>> chosenLocation = BehaviorRelay.create();
    private final TestScheduler worker = new TestScheduler();
    /**
     * Separate from worker so throttling time and loading time move independently.
     */
    private final TestScheduler clock = new TestScheduler();
    /**
     * The one charge point every load returns: id 7 at coordinate 52.0, 4.0.
     */
    private final ChargePointState.Detailed detailed = new ChargePointState.Detailed(7L, new Coordinate(52.0, 4.0), "Main street 1",
            "operator", "NL-1", "", Collections.emptyList(), Collections.emptyList(), 0L);
    private LocationPresenter2 presenter;
    private FakeView view;
    private FakeRouter router;

    static final class FakeView implements ConnectorStatusView {
        /**
         * Returned from startEvents, so pushing here acts as an item click.
         */
        final PublishRelay<Long> itemClicks = PublishRelay.create();
        /**
         * Returned from stopEvents, so pushing here acts as a navigate click.
         */
        final PublishRelay<Long> navigateClicks = PublishRelay.create();
        /**
         * Every setRefreshing call in order, so a test can check the first and the latest value.
         */
        final List<Boolean> refreshing = new ArrayList<>();
        TimedStream shown;

        @Override
        public Observable<Long> startEvents() {
            return itemClicks;
        }

        @Override
        public Observable<Long> stopEvents() {
            return navigateClicks;
        }

        @Override
        public void setRefreshing(boolean refreshing) {
            this.refreshing.add(refreshing);
        }

        @Override
        public void showConnector(TimedStream timedStream) {
            shown = timedStream;
        }

        @Override
        public Context getContext() {
            return null;
        }

        @Override
        public void run2() {
        }
    }

    static final class FakeRouter implements ChargeStatusView {
        /**
         * The last opened location and the last coordinate passed to onBarcode; both stay null
         * until called.
         */
        AvaId opened;
        Coordinate navigatedTo;

        @Override
        public void routeToLocation(AvaId token) {
            opened = token;
        }

        @Override
        public void onBarcode(Coordinate coordinate) {
            navigatedTo = coordinate;
        }
    }

    @Before
    public void setUp() {
        EventTracker tracker = new EventTracker() {
            @Override
            public void trackView(String screenName, String viewName) {
            }

            @Override
            public void trackClick(String screenName, String viewName) {
                clicks.add(screenName + "/" + viewName);
            }

            @Override
            public void trackTiming(String category, String name, long millis) {
            }

            @Override
            public void trackEvent(String category, String action, String label) {
            }

            @Override
            public void trackError(String e) {
            }

            @Override
            public void trackToggle(String name, boolean on) {
            }

            @Override
            public void trackScreen(String name) {
            }
        };
        // The route runs from a fixed start to the requested coordinate with length 1500, which
        // the distance check reads.
        GetRoute getRoute = coordinate -> Single.just(new Route(new Coordinate(52.1, 4.1), coordinate, 1500L, Collections.<Coordinate>emptyList()));
        // Each load records its max age before returning the fixed charge point.
        LocationSource locations = maxAgeMillis -> {
            requestedMaxAges.add(maxAgeMillis);
            return Observable.just((ChargePointState) detailed);
        };
        CustomerDetailsStream ranges = () -> Observable.just(new RangeValues(0, 100));
        // No connector groups, so groupMapper should never be reached; it throws to fail the test
        // if it is.
        ChargeHistoryMapper groups = new ChargeHistoryMapper() {
            @Override
            public Single<List<? extends ConnectorsGroup>> invoke(ChargePointState.Detailed location, Observable<MapState> range) {
                return Single.just(Collections.<ConnectorsGroup>emptyList());
            }
        };
        ConnectorsGroupMapper groupMapper = new ConnectorsGroupMapper() {
            @Override
            public ConnectorsGroup2 invoke(ConnectorsGroup group) {
                throw new AssertionError("no groups in this location");
            }
        };
        // setLocation and observeLocation share one relay, so a location set by the presenter is
        // seen by its own subscription.
        LocationIdSource chosen = new LocationIdSource() {
            @Override
            public Observable<Optional<AvaId>> observeLocation() {
                return chosenLocation;
            }

            @Override
            public void setLocation(Optional<AvaId> value) {
                chosenLocation.accept(value);
            }
        };
        // Always reports the Initial unit, and ignores changes.
        DistanceUnitSetting units = new DistanceUnitSetting() {
            @Override
            public Observable<PlainState> observeDistanceUnit() {
                return Observable.just((PlainState) PlainState.Initial.INSTANCE);
            }

            @Override
            public void setDistanceUnit(PlainState distanceUnit) {
            }
        };
        // The clock scheduler goes into ViewComposers, and the worker scheduler is passed to the
        // presenter directly.
        presenter = new LocationPresenter2(tracker, getRoute, locations, worker, Schedulers.trampoline(),
                new ViewComposers(clock), ranges, groups, groupMapper, chosen, DELAY_MILLIS, MAX_AGE_MILLIS, units);
        view = new FakeView();
        router = new FakeRouter();
        presenter.attach(view, router);
    }

    @Test
    public void theChosenLocationIsLoadedWithTheMaximumAgeAndAfreshOnEachTick() {
        // Loading shows until a location is chosen; no choice, nothing shown.
        assertEquals(Collections.singletonList(true), view.refreshing);
        // Choosing nothing leaves the view without a stream.
        chosenLocation.accept(Optional.None.INSTANCE);
        assertEquals(null, view.shown);

        chosenLocation.accept(new Optional.Some<>(new AvaId(7L)));
        // Runs the load queued on worker; before this, nothing is shown.
        worker.triggerActions();
        assertFalse(view.refreshing.get(view.refreshing.size() - 1));
        // The shown TimedStream's timestamp reads 7.
        assertEquals(7L, view.shown.timestamp);

        // Subscribing queues work on worker, so values appear only after the next triggerActions.
        TestObserver<LocationBase> shown = view.shown.stream.test();
        worker.triggerActions();
        LocationBase.Content content = (LocationBase.Content) shown.values().get(0);
        assertEquals("Main street 1", content.getAddress());
        assertTrue(content.getGroups().isEmpty());
        // The distance Single also runs on worker and gives the route's 1500 m.
        TestObserver<Distance> distance = content.getDistanceSingle().test();
        worker.triggerActions();
        assertEquals(1500L, distance.values().get(0).meters);
        // So far there has been exactly one load, with the presenter's max age of 60000 ms.
        assertEquals(Collections.singletonList(MAX_AGE_MILLIS), requestedMaxAges);

        // A polling tick loads again after the delay, accepting no cached data.
        presenter.refreshes.accept(1L);
        // After the 2000 ms delay a second load runs with max age 0, and the stream emits a second
        // value.
        worker.advanceTimeBy(DELAY_MILLIS, TimeUnit.MILLISECONDS);
        assertEquals(2, requestedMaxAges.size());
        assertEquals(Long.valueOf(0L), requestedMaxAges.get(1));
        assertEquals(2, shown.valueCount());
    }

    @Test
    public void clicksOpenTheLocationAndNavigateToTheLoadedChargePoint() {
        // Item clicks route to the clicked id even though nothing is loaded.
        view.itemClicks.accept(42L);
        assertEquals(42L, router.opened.value);

        // Nothing loaded yet: navigating has no target.
        view.navigateClicks.accept(7L);
        assertEquals(null, router.navigatedTo);

        chosenLocation.accept(new Optional.Some<>(new AvaId(7L)));
        worker.triggerActions();
        // Subscribing starts the load, and the next triggerActions completes it.
        view.shown.stream.test();
        worker.triggerActions();
        // Taps are throttled: the next one counts once the throttle window has passed.
        clock.advanceTimeBy(ViewComposers.WINDOW_MILLIS, TimeUnit.MILLISECONDS);
        view.navigateClicks.accept(7L);
        // assertSame: the router receives the charge point's own coordinate object.
        assertSame(detailed.coordinates, router.navigatedTo);
        // Over the whole test exactly one navigate click is tracked.
        assertEquals(Collections.singletonList("navigate/navigate_subdetail"), clicks);
    }
}

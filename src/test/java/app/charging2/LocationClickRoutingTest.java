/*
 * Drives LocationPresenter's clicks through UiEventHandler, built with an int and the presenter.
 * The second test shows that 0 leads to navigate and 1 to report. The tracker's trackClick and the
 * ChargeSessionPresenter stub both append to the shared calls list, so the assertions see the
 * tracked click and the routing in one sequence.
 */
package app.charging2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.charging.ChargeCode;
import app.charging.ChargeSessionPresenter;
import app.charging.events.EventTracker;
import app.charging.session.ChargePointState;
import app.charging.session.Coordinate;
import app.error2.ViewComposers;

import com.brinobex.presentation.view.event.UiEvent;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import unnamed.UiEventHandler;

/**
 * Location screen clicks: navigate and report act on the selected charge point only.
 */
public class LocationClickRoutingTest {
    /**
     * Shared by the tracker and the router, so entries from both interleave in call order.
     */
    private final List<String> calls = new ArrayList<>();

    private final EventTracker tracker = new EventTracker() {
        public void trackView(String screenName, String viewName) { }
        public void trackClick(String screenName, String viewName) { calls.add("click " + screenName + "/" + viewName); }
        public void trackTiming(String category, String name, long millis) { }
        public void trackEvent(String category, String action, String label) { }
        public void trackError(String e) { }
        public void trackToggle(String name, boolean on) { }
        public void trackScreen(String name) { }
    };

    private final ChargeSessionPresenter router = new ChargeSessionPresenter() {
        // The report entry joins callback, id and label. In the test these come from the selected
        // location's id, external id and address.
        public void startSession(long callback, String id, String label) { calls.add("report " + callback + " " + id + " " + label); }
        public void stopSession() { calls.add("stop"); }
        // Navigation arrives as the selected location's coordinate.
        public void onBarcode(Coordinate coordinate) { calls.add("navigate " + coordinate.latitude + "," + coordinate.longitude); }
        public void onCode(int message, ChargeCode code) { calls.add("code " + code); }
    };

    private LocationPresenter presenter() {
        // Apart from the first supplier, which emits true, the sources are empty or never emit.
        // The only charge point the presenter knows is therefore the one a test pushes into
        // selectedChargeTokenRelay.
        return new LocationPresenter(tracker, Schedulers.trampoline(), Schedulers.trampoline(),
                () -> Observable.just(true), () -> Observable.empty(), range -> { }, () -> Observable.empty(),
                to -> io.reactivex.Single.never(), maxAge -> Observable.empty(), new ViewComposers(Schedulers.trampoline()),
                (state, ranges) -> io.reactivex.Single.never(), (group, unit) -> null,
                new app.session.DistanceUnitSetting() {
                    public Observable<app.charging.session.PlainState> observeDistanceUnit() { return Observable.empty(); }
                    public void setDistanceUnit(app.charging.session.PlainState distanceUnit) { }
                }, 0L, 0L);
    }

    @Test
    public void clicksWithoutSelectionDoNothing() {
        LocationPresenter presenter = presenter();
        // With nothing selected, neither a click is tracked nor a route called.
        new UiEventHandler(0, presenter, router).invoke(UiEvent.INSTANCE);
        assertTrue(calls.isEmpty());
    }

    @Test
    public void navigateAndReportUseTheSelectedChargePoint() {
        LocationPresenter presenter = presenter();
        // Selects charge point 7 at 52.5, 4.75, with external id EXT-7 and address Main Street 1.
        presenter.selectedChargeTokenRelay.accept(new ChargePointState.Detailed(7L, new Coordinate(52.5, 4.75),
                "Main Street 1", "Operator", "EXT-7", "", Collections.emptyList(), Collections.emptyList(), 0L));
        new UiEventHandler(0, presenter, router).invoke(UiEvent.INSTANCE);
        new UiEventHandler(1, presenter, router).invoke(UiEvent.INSTANCE);
        // Each click is tracked before its route is called. Report passes id 7, EXT-7 and Main
        // Street 1 taken from the selected location.
        assertEquals(java.util.Arrays.asList("click navigate/navigate_detail", "navigate 52.5,4.75",
                "click report/report", "report 7 EXT-7 Main Street 1"), calls);
    }
}

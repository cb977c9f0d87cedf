/*
 * Checks when ChargingPresenter offers the charge point control. Every scheduler is a trampoline,
 * so each stream runs to the end on the calling thread before the next line runs. presenter()
 * wires stubs around a location stream chosen by the test, and location() builds one fixed charge
 * point around the given evses. Phases without a session come straight from SessionLocationMapper.
 * The attach test instead records the phases that a proxied view and router receive.
 */
package app.charging2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.alarm.StartSessionPresenter;
import app.charging.LocationSessionControlRouter;
import app.charging.events.ChargeNavTarget;
import app.charging.events.EventTracker;
import app.charging.events.MapDestination;
import app.charging.flow.GenericErrorHandler;
import app.charging.flow.StopSessionErrorHandler;
import app.charging.flow.StopSessionMapper;
import app.charging.session.ChargePointState;
import app.charging.session.Coordinate;
import app.charging.session.Evse;
import app.error2.ViewComposers;
import app.optional.Optional;
import app.optional.Required;
import app.presentation.PlayerControls;
import app.time.duration.EvseId;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import org.junit.Test;

/**
 * The start control of a charge point: without a session it is offered only where an evse supports
 * remote start and stop and is available, and a session counts for the charge point only when its
 * evse is one of the charge point's. The control follows each location it is given, so a stored
 * location without its evses doesn't keep START away once the fetched one comes.
 */
public class ChargingStartControlTest {
    /**
     * A no-op tracker, because no test here asserts on tracked events.
     */
    private final EventTracker tracker = new EventTracker() {
        public void trackView(String screenName, String viewName) { }
        public void trackClick(String screenName, String viewName) { }
        public void trackTiming(String category, String name, long millis) { }
        public void trackEvent(String category, String action, String label) { }
        public void trackError(String e) { }
        public void trackToggle(String name, boolean on) { }
        public void trackScreen(String name) { }
    };

    private ChargingPresenter presenter() {
        return presenter(Observable.empty());
    }

    /**
     * The location source ignores maxAge and hands back the same stream on every call. The session
     * source always emits None, so no session is ever active, and the stop call's Single.never
     * means a stop never finishes.
     */
    private ChargingPresenter presenter(Observable<ChargePointState> locations) {
        ViewComposers composers = new ViewComposers(Schedulers.trampoline());
        return new ChargingPresenter(Schedulers.trampoline(), Schedulers.trampoline(), tracker, composers,
                () -> Observable.just(Optional.None.INSTANCE), maxAge -> locations,
                new StartSessionPresenter(() -> Single.just(Unit.INSTANCE), Schedulers.trampoline(), Schedulers.trampoline()),
                new StopSessionMapper(tracker, composers, id -> Single.never()), new StopSessionErrorHandler(tracker),
                new GenericErrorHandler(), ChargeNavTarget.detailChargePoint, MapDestination.detailChargePoint);
    }

    /**
     * Keeps the evses in the given order. A call with no evses gives the empty stored row that the
     * attach test needs.
     */
    private static ChargePointState.Detailed location(Evse... evses) {
        return new ChargePointState.Detailed(7L, new Coordinate(52.5, 4.75), "Main Street 1", "Operator", "EXT-7", "",
                Arrays.asList(evses), Collections.emptyList(), 0L);
    }

    private static Object phaseWithoutSession(ChargingPresenter presenter, ChargePointState location) {
        // The mapper takes a (session, location) pair and returns a stream of phases.
        // blockingFirst takes the first phase, which the trampoline schedulers have ready at once.
        Observable<?> phases = (Observable<?>) new SessionLocationMapper<>(presenter).apply(new Pair<>(Optional.None.INSTANCE, location));
        return phases.blockingFirst();
    }

    @Test
    public void startIsOfferedOnlyForAnAvailableRemoteStartEvse() {
        ChargingPresenter presenter = presenter();
        // The three evses differ only in the two flags and the int. The one named busy differs
        // from the one named available only in the int.
        Evse available = new Evse("NL*E1", false, true, 1, Collections.emptyList());
        Evse busy = new Evse("NL*E2", false, true, 2, Collections.emptyList());
        Evse noRemote = new Evse("NL*E3", true, false, 1, Collections.emptyList());

        // The busy evse comes first and START still appears, so one qualifying evse anywhere in
        // the list is enough.
        assertEquals(PlayerControls.Phase.START, phaseWithoutSession(presenter, location(busy, available)));
        // Neither evse qualifies, so the control is hidden.
        assertEquals(PlayerControls.Phase.HIDDEN, phaseWithoutSession(presenter, location(busy, noRemote)));
        // A location with no details at all also hides the control.
        assertEquals(PlayerControls.Phase.HIDDEN, phaseWithoutSession(presenter, ChargePointState.Unknown.INSTANCE));
    }

    /** A view or router that records the phases it is given and otherwise stays silent. */
    @SuppressWarnings("unchecked")
    private static <T> T silent(Class<T> type, List<PlayerControls.Phase> phases) {
        // The handler serves any interface. setPhase appends to the list, and getState returns the
        // last recorded phase, or HIDDEN before any was set. Methods returning Observable get one
        // that never emits, so the presenter's subscriptions stay open and silent. Every other
        // method returns null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("setPhase")) {
                phases.add((PlayerControls.Phase) args[0]);
            }
            if (method.getName().equals("getState")) {
                return phases.isEmpty() ? PlayerControls.Phase.HIDDEN : phases.get(phases.size() - 1);
            }
            return method.getReturnType() == Observable.class ? Observable.never() : null;
        });
    }

    @Test
    public void theControlFollowsTheFetchedLocationThatComesAfterAStoredOne() {
        // The location store's row holds no EVSEs; the backend's answer follows it.
        ChargePointState.Detailed stored = location();
        ChargePointState.Detailed fetched = location(new Evse("NL*E1", false, true, 1, Collections.emptyList()));
        List<PlayerControls.Phase> phases = new ArrayList<>();

        // The view and the router share one list, so the phases from both are recorded in the
        // order they happen.
        presenter(Observable.just(stored, fetched)).attach(silent(PlayerControls.class, phases),
                silent(LocationSessionControlRouter.class, phases));

        // The evse-less stored row gives HIDDEN first, then the fetched location with its evse
        // turns the control to START.
        assertEquals(Arrays.asList(PlayerControls.Phase.HIDDEN, PlayerControls.Phase.START), phases);
    }

    @Test
    public void aSessionBelongsToTheChargePointOnlyThroughOneOfItsEvses() {
        ChargingPresenter presenter = presenter();
        ChargePointState.Detailed here = location(new Evse("NL*E1", false, true, 1, Collections.emptyList()));

        // True only when the session's evse id matches an evse of the location.
        assertTrue(ChargingPresenter.containsVehicle(presenter, new Required.Present<>(new EvseId("NL*E1")), here));
        assertFalse(ChargingPresenter.containsVehicle(presenter, new Required.Present<>(new EvseId("NL*E9")), here));
        // A missing evse id never matches.
        assertFalse(ChargingPresenter.containsVehicle(presenter, Required.Missing.INSTANCE, here));
        // A location without details has no evses, so even the matching id is rejected.
        assertFalse(ChargingPresenter.containsVehicle(presenter, new Required.Present<>(new EvseId("NL*E1")), ChargePointState.None.INSTANCE));
    }
}

/*
 * Tests ChargeSessionRepository against a reflective proxy of ChargingSettingsStore. The proxy
 * records each call, hands the last page size back from getSessionCount and keeps the last saved
 * filter. The location API and cards source proxies throw on any call, so every test also shows
 * the repository never touches them. JUnit makes a new test instance per test, so the recorded
 * calls and stored values start empty each time.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.account.CardsChangeSource;
import app.backend.api.LocationApi;
import app.charging.repository.ChargingSettingsStore;
import app.charging.session.LanleViaResult;
import app.charging.session.SettledSession;
import app.time.duration.Instant;
import app.ui.action.ActionState;
import app.vehicle.VehicleFilter;

import com.brinobex.data.local.model.SessionHistoryFilterEntity;

import io.reactivex.Completable;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The preference rules of the charging settings: the stored provider theme code, the session
 * history filter encoding and which vehicle filter entry a selection clears.
 */
public class ChargeSessionRepositoryTest {

    /** Calls made on the settings store, as "name:arg". */
    private final List<String> calls = new ArrayList<>();
    /**
     * The one cell shared by setPageSize and getSessionCount, so the code written by
     * setActionState is exactly what getActionState reads back.
     */
    private int storedCode;
    /**
     * Holds the last argument given to saveFilter; the filter tests cast it to
     * SessionHistoryFilterEntity.Present.
     */
    private Object savedFilter;

    /**
     * Builds a fresh repository around the three proxies; only the store proxy answers calls, and
     * only the five methods named in its switch.
     */
    private ChargeSessionRepository repository() {
        ChargingSettingsStore store = (ChargingSettingsStore) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{ChargingSettingsStore.class}, (proxy, method, args) -> {
                    // Only the first argument is recorded, after a colon: clearSettings records
                    // its bare name and deleteSession with 7 records "deleteSession:7".
                    calls.add(method.getName() + (args != null && args.length > 0 ? ":" + args[0] : ""));
                    switch (method.getName()) {
                        case "setPageSize": storedCode = (Integer) args[0]; return null;
                        case "getSessionCount": return storedCode;
                        case "saveFilter": savedFilter = args[0]; return null;
                        // Both give an already completed Completable, so blockingAwait in the
                        // vehicle filter test returns at once.
                        case "clearSettings": case "deleteSession": return Completable.complete();
                        // Any store method outside this list fails the test, so a change that
                        // makes the repository call more of the store shows up here.
                        default: throw new AssertionError("unexpected store call " + method.getName());
                    }
                });
        LocationApi api = (LocationApi) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{LocationApi.class}, (p, m, a) -> { throw new AssertionError(); });
        CardsChangeSource cards = (CardsChangeSource) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CardsChangeSource.class}, (p, m, a) -> { throw new AssertionError(); });
        return new ChargeSessionRepository(store, api, cards);
    }

    @Test
    public void providerThemeRoundTripsThroughItsStoredCode() {
        ChargeSessionRepository repository = repository();
        // All eight action states, each of which must survive a write and a read through the
        // stored integer.
        List<ActionState> states = Arrays.asList(ActionState.IdleAction.INSTANCE, ActionState.BusyAction.INSTANCE,
                ActionState.HiddenAction.INSTANCE, ActionState.GrantedAction.INSTANCE, ActionState.AvailableAction.INSTANCE,
                ActionState.CancelledAction.INSTANCE, ActionState.FailedAction.INSTANCE, ActionState.DeniedAction.INSTANCE);
        for (ActionState state : states) {
            repository.setActionState(state);
            assertEquals(state, repository.getActionState());
        }
        repository.setActionState(ActionState.IdleAction.INSTANCE);
        // Writing IdleAction stores code 0.
        assertEquals(0, storedCode);
        // Code 2 has no theme and reads back as the default one.
        storedCode = 2;
        assertEquals(ActionState.IdleAction.INSTANCE, repository.getActionState());
    }

    @Test
    public void sessionHistoryFilterStoresAccessAsOrdinalPlusOneAndBoundsAsMillis() {
        ChargeSessionRepository repository = repository();
        // PUBLIC is stored as access value 2, its ordinal 1 plus one. The lower bound
        // Instant(1000L) is stored as 1000 millis, and the missing upper bound stays null.
        repository.setPresent(new LanleViaResult.Present(Collections.emptyList(), SettledSession.AccessType.PUBLIC, new Instant(1000L), null));
        SessionHistoryFilterEntity.Present saved = (SessionHistoryFilterEntity.Present) savedFilter;
        assertEquals(Integer.valueOf(2), saved.getAccessValue());
        assertEquals(Long.valueOf(1000L), saved.getStartedAfterMillis());
        assertEquals(null, saved.getStartedBeforeMillis());
        assertTrue(saved.getRfIds().isEmpty());

        repository.setPresent(new LanleViaResult.Present(Collections.emptyList(), null, null, null));
        // A null access type is saved as null, not as a number.
        assertEquals(null, ((SessionHistoryFilterEntity.Present) savedFilter).getAccessValue());
    }

    @Test
    public void unspecifiedSelectionClearsSettingsWhileAVehicleIdDeletesItsEntry() {
        ChargeSessionRepository repository = repository();
        // Unspecified clears all settings with no argument, while ById(7L) deletes entry 7. The
        // list below also fixes the order of the two calls.
        repository.deleteVehicleFilter(VehicleFilter.Id.Unspecified.INSTANCE).blockingAwait();
        repository.deleteVehicleFilter(new VehicleFilter.Id.ById(7L)).blockingAwait();
        assertEquals(Arrays.asList("clearSettings", "deleteSession:7"), calls);
    }
}

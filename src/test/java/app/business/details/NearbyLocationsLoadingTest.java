/*
 * Drives NearbyLocationsPresenter's mapping functions directly, using lambda sources for
 * permission, location, filter and stations that record each call in calls.
 * NearbyModeToPlacesMapper turns a NearbyModeSwitch mode into a Single of the coordinate to load
 * around. SessionChargeLoader turns a Combiner of coordinate and filter into an Observable of
 * LocationState. Every scheduler is trampoline, so all work is done inside blockingGet and the
 * call log is complete when asserted.
 */
package app.business.details;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.account.LocationStream;
import app.account.NearbyStationsSource;
import app.account.PermissionChecker;
import app.charging.flow.LocationState;
import app.charging.model.PlaceSource;
import app.charging.session.ChargePointList;
import app.charging.session.Coordinate;
import app.error2.ErrorLogger;
import app.error2.ViewComposers;
import app.ext.common.CommonExtensionsKt;
import app.filter.domain.FilterStream;
import app.optional.Optional;
import app.time.duration.Millis;
import app.vehicle.VehicleFilter;
import com.brinobex.domain.search.model.Place;
import com.brinobex.presentation.mobile.widget.NearbyModeSwitch;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The nearby list's loading: the current-location mode asks for the location permission and takes
 * the first position, the selected-location mode uses the chosen place, and each load of nearby
 * stations shows Absent first and Unknown when the backend has no data.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyLocationsLoadingTest {

    /**
     * Ordered record of source calls, each written as a string of its arguments so one assertion
     * checks both order and values.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * The first position the location source emits; a second one at 0,0 follows, so the tests can
     * see that only the first is taken.
     */
    private final Coordinate here = new Coordinate(52.37, 4.89);
    private NearbyLocationsPresenter presenter;

    @Before
    public void setUp() {
        // the application sets the shared logger at start; the test runs without that start
        CommonExtensionsKt.setLogger(new ErrorLogger());
        Application app = RuntimeEnvironment.getApplication();
        // Always grants and records the key and fallback it was asked with; the tests expect key 1
        // and fallback false.
        PermissionChecker permission = (key, fallback) -> {
            calls.add("permission " + key + " " + fallback);
            return Single.just(true);
        };
        // Records the forceReinit flag, which the presenter fills from the permission result.
        LocationStream location = forceReinit -> {
            calls.add("location " + forceReinit);
            return Observable.just(here, new Coordinate(0.0, 0.0));
        };
        FilterStream filter = () -> Observable.just((VehicleFilter) VehicleFilter.Any.INSTANCE);
        // Records whether the centre equals here and the limit asked for, and always answers
        // NoData.
        NearbyStationsSource stations = (coordinate, vehicleFilter, limit) -> {
            calls.add("stations " + coordinate.equals(here) + " " + limit);
            return Observable.just((ChargePointList) ChargePointList.NoData.INSTANCE);
        };
        // The null argument and NoPlace leave the place out of the flow: it never emits, so only a
        // test can set a place, by writing currentPlace.
        presenter = new NearbyLocationsPresenter(app, Schedulers.trampoline(), Schedulers.trampoline(),
                permission, location, filter, stations, new ViewComposers(Schedulers.trampoline()),
                null, new NoPlace());
    }

    @Test
    public void currentLocationModeChecksThePermissionAndTakesTheFirstPosition() {
        // The cast is needed because the mapper's result type is generic; CURRENT_LOCATION goes
        // through permission and then location.
        Single<?> result = (Single<?>) new NearbyModeToPlacesMapper<>(presenter)
                .apply(NearbyModeSwitch.Mode.CURRENT_LOCATION);
        assertEquals(here, result.blockingGet());
        // The permission check must come first, as call 0, before any location is asked for.
        assertEquals("permission 1 false", calls.get(0));
        // the permission result is handed on to the location source
        assertEquals("location true", calls.get(1));
    }

    @Test
    public void selectedLocationModeUsesTheChosenPlace() {
        Coordinate chosen = new Coordinate(48.85, 2.35);
        // SELECTED_LOCATION reads currentPlace and touches neither permission nor location, so the
        // log stays empty.
        presenter.currentPlace = new Place(chosen, "p1", "Paris");
        Single<?> result = (Single<?>) new NearbyModeToPlacesMapper<>(presenter)
                .apply(NearbyModeSwitch.Mode.SELECTED_LOCATION);
        assertEquals(chosen, result.blockingGet());
        assertEquals(0, calls.size());
    }

    @Test
    public void aLoadShowsAbsentFirstThenUnknownWithoutData() {
        // The Millis value goes through to the stations source as its third argument, so the log
        // shows 25.
        Observable<?> states = (Observable<?>) new SessionChargeLoader<>(presenter, new Millis(25L))
                .apply(new NearbyLocationsPresenter.Combiner(here, VehicleFilter.Any.INSTANCE));
        // toList waits for completion; the source completes after one NoData, which gives exactly
        // Absent and then Unknown.
        List<?> values = states.toList().blockingGet();
        assertEquals(2, values.size());
        assertEquals(LocationState.Absent.INSTANCE, values.get(0));
        assertEquals(LocationState.Unknown.INSTANCE, values.get(1));
        assertEquals("stations true 25", calls.get(0));
    }

    /**
     * Never emits and ignores setPlace, so no place change can start a load behind the test's
     * back.
     */
    private static final class NoPlace implements PlaceSource {
        @Override public Observable<Optional<Place>> getValue() { return Observable.never(); }
        @Override public Observable<Optional<Place>> observePlace() { return Observable.never(); }
        @Override public void setPlace(Optional<Place> value) { }
    }
}

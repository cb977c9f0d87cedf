/*
 * Runs the full stream of LocationsStreamFunction over the presenter and collects every
 * LocationState in a TestObserver. Filters arrive through a PublishSubject, and the place comes
 * through NearbyPlaceHandler or the mode through modeRelay. The stations source records latitude,
 * filter class and limit. It then returns one Detailed point at the requested coordinate, or an
 * error while failing is set. A load starts only once a filter and a mode or place have both
 * arrived.
 */
package app.business.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.account.LocationStream;
import app.account.NearbyStationsSource;
import app.account.PermissionChecker;
import app.charging.flow.LocationState;
import app.charging.model.PlaceSource;
import app.charging.session.ChargePointList;
import app.charging.session.ChargePointState;
import app.charging.session.Coordinate;
import app.error2.ErrorLogger;
import app.error2.ViewComposers;
import app.ext.common.CommonExtensionsKt;
import app.filter.domain.FilterStream;
import app.optional.Optional;
import app.time.duration.Millis;
import app.vehicle.VehicleFilter;
import com.brinobex.domain.search.model.Place;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The nearby list's locations stream as NearbyFragment drives it: nothing loads before a mode is
 * chosen, a chosen place loads the stations around it, clearing the place goes back to the user's
 * position, a new vehicle filter loads again, and a failing source ends in Unknown.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyLocationsStreamTest {

    /**
     * Each entry reads latitude, filter class name and limit, for example "48.85 Any 900".
     */
    private final List<String> calls = new ArrayList<>();
    private final Coordinate here = new Coordinate(52.37, 4.89);
    /**
     * The test decides when filters arrive; a PublishSubject only passes on values sent after
     * subscription, so locations() must run before onNext.
     */
    private final PublishSubject<VehicleFilter> filters = PublishSubject.create();
    /**
     * Read on each call of the stations source, so setting it between emissions makes only the
     * later loads fail.
     */
    private boolean failing;
    private NearbyLocationsPresenter presenter;

    @Before
    public void setUp() {
        CommonExtensionsKt.setLogger(new ErrorLogger());
        Application app = RuntimeEnvironment.getApplication();
        PermissionChecker permission = (key, fallback) -> Single.just(true);
        LocationStream location = forceReinit -> Observable.just(here);
        FilterStream filter = () -> filters;
        NearbyStationsSource stations = (coordinate, vehicleFilter, limit) -> {
            calls.add(coordinate.latitude + " " + vehicleFilter.getClass().getSimpleName() + " " + limit);
            if (failing) {
                return Observable.error(new IllegalStateException("offline"));
            }
            // Point id 7 at the coordinate asked for; the first test checks that this id reaches
            // the Present state.
            ChargePointState.Detailed point = new ChargePointState.Detailed(7L, coordinate, "Main St 1", "Op",
                    "EXT", "", Collections.emptyList(), Collections.emptyList(), 0L);
            return Observable.just((ChargePointList) new ChargePointList.Loaded(Collections.singletonList(point)));
        };
        presenter = new NearbyLocationsPresenter(app, Schedulers.trampoline(), Schedulers.trampoline(),
                permission, location, filter, stations, new ViewComposers(Schedulers.trampoline()),
                null, new NoPlace());
    }

    /**
     * The millis value reaches the stations source as its limit, so 900 shows up as the last word
     * of each log entry.
     */
    private TestObserver<LocationState> locations(long millis) {
        return new LocationsStreamFunction(presenter).invoke(new Millis(millis)).test();
    }

    @Test
    public void aChosenPlaceLoadsAroundItAndClearingItGoesBackToTheUser() {
        TestObserver<LocationState> states = locations(900L);
        // A filter alone does not start a load, because no mode or place has been given yet.
        filters.onNext(VehicleFilter.Any.INSTANCE);
        // no mode yet: nothing is loaded
        assertEquals(0, calls.size());

        Coordinate paris = new Coordinate(48.85, 2.35);
        // A Some place loads around Paris (48.85); None then falls back to the user's position
        // (52.37). The log holds both, in that order.
        new NearbyPlaceHandler(presenter).invoke(new Optional.Some<>(new Place(paris, "p1", "Paris")));
        new NearbyPlaceHandler(presenter).invoke(Optional.None.INSTANCE);

        assertEquals("48.85 Any 900", calls.get(0));
        assertEquals("52.37 Any 900", calls.get(1));
        List<LocationState> values = states.values();
        assertEquals(LocationState.Absent.INSTANCE, values.get(0));
        // The last state is centred on the user's position and carries the point with id 7.
        LocationState.Present last = (LocationState.Present) values.get(values.size() - 1);
        assertEquals(here, last.getCenter());
        assertEquals(7L, last.getLocations().get(0).id);
    }

    @Test
    public void aNewFilterLoadsAgainAndAFailureEndsInUnknown() {
        TestObserver<LocationState> states = locations(5000L);
        // Choosing the current-location mode and then sending a filter makes exactly one load.
        presenter.modeRelay.accept(com.brinobex.presentation.mobile.widget.NearbyModeSwitch.Mode.CURRENT_LOCATION);
        filters.onNext(VehicleFilter.Any.INSTANCE);
        assertEquals(1, calls.size());

        failing = true;
        // Sending the same filter value again still starts a second load, so equal filters are not
        // dropped.
        filters.onNext(VehicleFilter.Any.INSTANCE);
        assertEquals(2, calls.size());
        List<LocationState> values = states.values();
        // The error becomes Unknown, and the stream terminates instead of waiting for more
        // filters.
        assertEquals(LocationState.Unknown.INSTANCE, values.get(values.size() - 1));
        assertTrue(states.isTerminated());
    }

    /**
     * Never emits, so the place handler and modeRelay are the only triggers of a load.
     */
    private static final class NoPlace implements PlaceSource {
        @Override public Observable<Optional<Place>> getValue() { return Observable.never(); }
        @Override public Observable<Optional<Place>> observePlace() { return Observable.never(); }
        @Override public void setPlace(Optional<Place> value) { }
    }
}

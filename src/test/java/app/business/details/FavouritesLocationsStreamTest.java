/*
 * Tests the favourites branch of EvseMapViewModel's locations stream, reached through
 * LocationsStreamFunction. Permission is refused and the location stream always gives one fixed
 * coordinate. The item source records the number it is asked with and returns a PublishSubject
 * that each test pushes favourites lists into. Each list becomes a Present state centred on that
 * coordinate, and the list's ids are written in list order into the view model's dates relay.
 */
package app.business.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.account.ItemsSource;
import app.account.LocationStream;
import app.account.PermissionChecker;
import app.charging.flow.LocationState;
import app.charging.session.ChargePointState;
import app.charging.session.Coordinate;
import app.charging.session.EventStream;
import app.core.presentation.viewmodel.LocationsStreamFunction;
import app.error2.ViewComposers;
import app.time.duration.Millis;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The favourites tab's locations stream (LocationChargersMapper): loading first, then each
 * favourites list around the user's position, its ids kept in order in the view model's dates
 * relay for a reorder, and a failing favourites source ends in Unknown.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesLocationsStreamTest {

    private final Coordinate here = new Coordinate(52.37, 4.89);
    /**
     * Nothing is emitted until a test calls onNext, so the loading state can be checked on its own
     * first.
     */
    private final PublishSubject<List<EventStream>> favourites = PublishSubject.create();
    /**
     * Lets the test check that the stream's Millis value reaches the source unchanged, here 3000.
     */
    private final List<Long> asked = new ArrayList<>();
    private EvseMapViewModel viewModel;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        PermissionChecker permission = (key, fallback) -> Single.just(false);
        LocationStream location = granted -> Observable.just(here);
        ItemsSource source = n -> {
            asked.add(n);
            return favourites;
        };
        viewModel = new EvseMapViewModel(app, Schedulers.trampoline(), permission, location, source, null,
                new ViewComposers(Schedulers.trampoline()), null, null);
    }

    private static EventStream favourite(long id) {
        return new EventStream(id, Observable.<ChargePointState>never());
    }

    @Test
    public void eachFavouritesListIsShownAroundTheUserAndItsIdsAreKeptInOrder() {
        // Subscribing asks the source exactly once, with 3000. Before any list arrives, the only
        // state is Absent.
        TestObserver<LocationState> states = new LocationsStreamFunction(viewModel).invoke(new Millis(3000L)).test();
        assertEquals(Collections.singletonList(3000L), asked);
        states.assertValues(LocationState.Absent.INSTANCE);

        favourites.onNext(Arrays.asList(favourite(9L), favourite(4L)));
        assertEquals(Arrays.asList(9L, 4L), viewModel.dates.getValue());
        // The second state is the list around here. Index 1 holds id 4, the second favourite, so
        // list order is kept.
        LocationState.Present shown = (LocationState.Present) states.values().get(1);
        assertEquals(here, shown.getCenter());
        assertEquals(4L, shown.getLocations().get(1).id);

        // A shorter list replaces the ids instead of appending them, and it adds exactly one more
        // state: Absent, then two Present states, three in all.
        favourites.onNext(Collections.singletonList(favourite(4L)));
        assertEquals(Collections.singletonList(4L), viewModel.dates.getValue());
        assertEquals(3, states.values().size());
    }

    @Test
    public void aFailingFavouritesSourceEndsInUnknown() {
        TestObserver<LocationState> states = new LocationsStreamFunction(viewModel).invoke(new Millis(3000L)).test();
        // The source's error becomes a final Unknown state, and the stream then terminates instead
        // of waiting for more lists.
        favourites.onError(new IllegalStateException("database closed"));
        List<LocationState> values = states.values();
        assertEquals(LocationState.Unknown.INSTANCE, values.get(values.size() - 1));
        assertTrue(states.isTerminated());
    }
}

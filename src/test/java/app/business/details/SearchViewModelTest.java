/*
 * Builds SearchViewModel over in-memory lambdas: a map for place lookups, a history list that adds
 * at its head, a BehaviorSubject as the selected place and a counter of clears. The tap windows
 * run on a TestScheduler passed to ViewComposers, so time moves only when a test calls
 * advanceTimeBy; the other schedulers are trampoline. Picks and clears go in through
 * placeSelectRelay and clearHistoryRelay. shownText drains the main looper before reading
 * selectedText.
 */
package app.business.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.charging.model.PlaceSource;
import app.charging.session.Coordinate;
import app.error2.ViewComposers;
import app.optional.Optional;
import app.place.usecase.AddHistoryPlace;
import app.place.usecase.ClearHistoryPlaces;
import app.place.usecase.GetPlace;

import com.brinobex.domain.search.model.Place;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The place search of the map: a picked place is looked up, becomes the selected place, goes to
 * the head of the history and shows as the search text; taps within half a second count once; a
 * failed lookup changes nothing and later picks still work; clearing empties the history.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchViewModelTest {
    private final Place amsterdam = new Place(new Coordinate(52.37, 4.89), "ams", "Amsterdam Centraal");
    private final Place utrecht = new Place(new Coordinate(52.09, 5.11), "utr", "Utrecht Centraal");
    private final Map<String, Place> places = new HashMap<>();
    private final List<Place> history = new ArrayList<>();
    /**
     * Starts with None so that getValue has a current value for a subscriber right away.
     */
    private final BehaviorSubject<Optional<Place>> selected = BehaviorSubject.createDefault((Optional<Place>) Optional.None.INSTANCE);
    /**
     * Nothing moves unless a test advances it, which lets the half-second window be crossed in
     * exact steps.
     */
    private final TestScheduler clock = new TestScheduler();
    private int clears;
    private SearchViewModel viewModel;

    @Before
    public void setUp() {
        places.put("ams", amsterdam);
        places.put("utr", utrecht);
        // An unknown id gives an error, which the failed-lookup test relies on.
        GetPlace getPlace = id -> places.containsKey(id)
                ? Observable.just(places.get(id))
                : Observable.<Place>error(new IllegalArgumentException("unknown place " + id));
        // Inserts at index 0, so the newest pick is always history.get(0).
        AddHistoryPlace addHistoryPlace = place -> Single.fromCallable(() -> {
            history.add(0, place);
            return place;
        });
        // Counts calls, so the test can tell how many taps actually reached the use case.
        ClearHistoryPlaces clearHistoryPlaces = () -> Single.fromCallable(() -> {
            clears++;
            history.clear();
            return Unit.INSTANCE;
        });
        PlaceSource selectedPlace = new PlaceSource() {
            @Override
            public Observable<Optional<Place>> getValue() {
                return selected;
            }

            @Override
            public Observable<Optional<Place>> observePlace() {
                // Skips the current value, so only changes made after subscription are reported.
                return selected.skip(1);
            }

            @Override
            public void setPlace(Optional<Place> value) {
                selected.onNext(value);
            }
        };
        viewModel = new SearchViewModel(RuntimeEnvironment.getApplication(), getPlace, clearHistoryPlaces, addHistoryPlace,
                selectedPlace, new ViewComposers(clock), Schedulers.trampoline(), Schedulers.trampoline());
    }

    private String shownText() {
        // Runs pending main-looper tasks first, so an update of selectedText queued there is
        // applied before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return viewModel.selectedText.getValue();
    }

    @Test
    public void pickedPlaceIsSelectedRecordedAndShown() {
        assertEquals("", shownText());

        viewModel.placeSelectRelay.accept("ams");

        assertTrue(selected.getValue() instanceof Optional.Some);
        assertEquals(amsterdam, ((Optional.Some<Place>) selected.getValue()).value);
        assertEquals(1, history.size());
        assertEquals(amsterdam, history.get(0));
        assertEquals("Amsterdam Centraal", shownText());
    }

    @Test
    public void secondTapWithinHalfASecondIsIgnored() {
        viewModel.placeSelectRelay.accept("ams");
        // The second tap comes 200 ms after the first, inside the window, so history keeps one
        // entry.
        clock.advanceTimeBy(200, TimeUnit.MILLISECONDS);
        viewModel.placeSelectRelay.accept("utr");
        assertEquals(1, history.size());
        assertEquals("Amsterdam Centraal", shownText());

        // Another 400 ms makes 600 ms since the first tap, past half a second, so this tap counts
        // and Utrecht heads the history.
        clock.advanceTimeBy(400, TimeUnit.MILLISECONDS);
        viewModel.placeSelectRelay.accept("utr");
        assertEquals(2, history.size());
        assertEquals(utrecht, history.get(0));
        assertEquals("Utrecht Centraal", shownText());
    }

    @Test
    public void failedLookupChangesNothingAndTheSearchGoesOn() {
        // The lookup fails, and neither the selection, the history nor the text changes.
        viewModel.placeSelectRelay.accept("nowhere");
        assertTrue(selected.getValue() instanceof Optional.None);
        assertTrue(history.isEmpty());
        assertEquals("", shownText());

        // Moves past the half-second window so the next pick is not dropped; its success shows the
        // failure did not end the stream.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        viewModel.placeSelectRelay.accept("utr");
        assertEquals(utrecht, ((Optional.Some<Place>) selected.getValue()).value);
        assertEquals("Utrecht Centraal", shownText());
    }

    @Test
    public void clearingEmptiesTheHistoryOncePerTap() {
        viewModel.placeSelectRelay.accept("ams");
        viewModel.clearHistoryRelay.accept(Unit.INSTANCE);
        // The second tap comes at the same instant, so only one clear runs.
        viewModel.clearHistoryRelay.accept(Unit.INSTANCE);
        assertEquals(1, clears);
        assertTrue(history.isEmpty());

        // After a full second, a tap clears again, making two.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        viewModel.clearHistoryRelay.accept(Unit.INSTANCE);
        assertEquals(2, clears);
    }
}

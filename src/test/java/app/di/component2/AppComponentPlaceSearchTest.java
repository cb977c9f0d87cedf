/*
 * Checks the place search view model built by the component. Picking a place id from the Places
 * directory should set the shown text to the place's name and store the place as the only history
 * entry. The directory is a process-wide singleton, filled in setUp and cleared in tearDown so its
 * entries don't leak into other tests. The pick is handled asynchronously, so the test polls
 * instead of asserting right away.
 */
package app.di.component2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.business.details.SearchViewModel;
import app.di.modules.AppGraph;

import com.brinobex.domain.search.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The map's place search as the application component builds it: a place picked from the Places
 * directory becomes the search text and the head of the place history kept by the app's provider.
 */
@RunWith(RobolectricTestRunner.class)
public class AppComponentPlaceSearchTest {

    private DaggerAppComponent component;

    @Before
    public void setUp() {
        // Seeds id p1 with its name, address and coordinates; the latitude is checked against the
        // history entry below.
        PlacesClient.Directory.INSTANCE.add("p1", "Amsterdam Centraal", "Stationsplein, Amsterdam", 52.379, 4.900);
        Application application = RuntimeEnvironment.getApplication();
        DaggerAppComponent.Builder builder = new DaggerAppComponent.Builder(null);
        builder.appModule = new AppGraph(application, true, false);
        component = new DaggerAppComponent(builder, null);
    }

    @After
    public void tearDown() {
        PlacesClient.Directory.INSTANCE.clear();
    }

    @Test
    public void aPickedPlaceIsShownAndHeadsTheHistory() throws InterruptedException {
        SearchViewModel viewModel = (SearchViewModel) component.viewModelProviders.get(SearchViewModel.class).get();

        // Feeding the id into the relay starts the lookup; nothing is ready yet when accept
        // returns.
        viewModel.placeSelectRelay.accept("p1");

        List<Place> history = null;
        // Polls up to 100 times, 50 ms apart, so about five seconds at most. Each pass drains the
        // main looper, where results may be posted, rereads the history, and stops once both the
        // history and the text are filled.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            history = component.appPreferencesRepositoryProvider.get().getHistoryPlaces().blockingFirst();
            if (!history.isEmpty() && "Amsterdam Centraal".equals(viewModel.selectedText.getValue())) {
                break;
            }
            Thread.sleep(50);
        }
        // If the loop ran out, these asserts report which part never arrived.
        assertEquals("Amsterdam Centraal", viewModel.selectedText.getValue());
        // Exactly one entry shows that the pick was stored once into a history that started empty.
        assertEquals(1, history.size());
        assertEquals("p1", history.get(0).id);
        assertEquals(52.379, history.get(0).coordinates.latitude, 1e-9);
    }
}

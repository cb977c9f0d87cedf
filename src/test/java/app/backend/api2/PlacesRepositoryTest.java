/*
 * Drives PlacesRepository over a client from Places.createClient, whose results come from
 * PlacesClient.Directory. That directory is a shared singleton, filled in setUp and emptied in
 * tearDown. The repository's Singles complete only when the main looper runs its queued work, so
 * every test idles the looper after subscribing and before asserting. The flow mirrors a search:
 * the query's predictions supply the place id that fetchPlace then resolves. An id missing from
 * the directory fails with ApiException.
 */
package app.backend.api2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.List;

import io.reactivex.observers.TestObserver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Place search through PlacesRepository: the Places client's tasks become Singles, predictions for
 * the typed text first, then the chosen place by id; an unknown id fails the Single.
 */
@RunWith(RobolectricTestRunner.class)
public class PlacesRepositoryTest {

    private PlacesRepository repository;

    @Before
    public void setUp() {
        // Two entries, so the query has to tell them apart rather than return everything.
        PlacesClient.Directory.INSTANCE.add("p1", "Amsterdam Centraal", "Stationsplein, Amsterdam", 52.379, 4.900);
        PlacesClient.Directory.INSTANCE.add("p2", "Rotterdam Centraal", "Stationsplein 1, Rotterdam", 51.925, 4.469);
        // Places initialization is process-wide, and this guard keeps setUp from initializing
        // again when tests share a process.
        if (!Places.isInitialized()) {
            Places.initialize(RuntimeEnvironment.getApplication(), "test-key");
        }
        repository = new PlacesRepository(Places.createClient(RuntimeEnvironment.getApplication()));
    }

    @After
    public void tearDown() {
        // Without clearing, the next setUp would add the same ids to the shared directory again.
        PlacesClient.Directory.INSTANCE.clear();
    }

    @Test
    public void predictionsThenPlace() {
        TestObserver<List<AutocompletePrediction>> predictions = repository.findAutocompletePredictions(
                FindAutocompletePredictionsRequest.builder().setQuery("amster").build()).test();
        // Runs the work queued on the main looper, which delivers the task result and completes
        // the Single.
        shadowOf(Looper.getMainLooper()).idle();
        predictions.assertValueCount(1);
        List<AutocompletePrediction> found = predictions.values().get(0);
        // Only the p1 entry matches the query text, so exactly one prediction comes back.
        assertEquals(1, found.size());
        assertEquals("p1", found.get(0).getPlaceId());

        // The prediction's own place id feeds the fetch, chaining the two calls the way choosing a
        // search result does.
        TestObserver<Place> place = repository.fetchPlace(FetchPlaceRequest.newInstance(found.get(0).getPlaceId())).test();
        shadowOf(Looper.getMainLooper()).idle();
        place.assertValueCount(1);
        assertEquals("Amsterdam Centraal", place.values().get(0).getName());
        assertEquals(52.379, place.values().get(0).getLatLng().latitude, 1e-9);
    }

    @Test
    public void unknownPlaceFails() {
        TestObserver<Place> place = repository.fetchPlace(FetchPlaceRequest.newInstance("p404")).test();
        shadowOf(Looper.getMainLooper()).idle();
        place.assertNoValues();
        // The unknown id produces exactly one error and no value, and that error is the Places
        // ApiException.
        assertEquals(1, place.errorCount());
        assertTrue(place.errors().get(0) instanceof ApiException);
    }
}

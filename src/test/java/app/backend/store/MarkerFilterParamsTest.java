/*
 * Runs LocationRepository.findMarkers against BackendStandInServer holding two locations, under
 * Robolectric because ErrorHandler needs an application. Each case builds a VehicleFilter with
 * filter, fetches markers for a box that covers both points, and compares the sorted location
 * uids. Which uids come back shows which query parameters the store derived from the filter, since
 * the server does the filtering.
 */
package app.backend.store;

import static org.junit.Assert.assertEquals;

import app.backend.api.BackendApi;
import app.backend.standin.BackendStandInServer;
import app.charging.session.BackendProvider;
import app.charging.session.Coordinate;
import app.charging.session.PowerRule;
import app.charging.session.TwoStateRule;
import app.charging.session.TypeRule;
import app.charging.session.TypesRule;
import app.error2.ErrorHandler;
import app.optional.Optional;
import app.vehicle.VehicleFilter;

import com.brinobex.data.backend.model.ava2.MarkerBackendEntity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The map's markers through the store against the backend stand-in: the vehicle filter's rules
 * become query parameters (minimum power only from 4 kW, connector types only when some but not
 * all are selected), so the backend leaves out the locations that don't fit.
 */
@RunWith(RobolectricTestRunner.class)
public class MarkerFilterParamsTest {
    private BackendStandInServer server;
    private LocationRepository store;

    @Before
    public void setUp() throws Exception {
        server = BackendStandInServer.start();
        // A slow Type2 point (230 V, 16 A: 3.7 kW) and a fast Type2Combo point (400 V, 125 A: about 87 kW).
        server.state().addLocation(1, 52.37, 4.89, "Slow 1", "1011AA", "Amsterdam", "NLD",
                "Type2", 230, 16, 0.30, "NL*ABC*E1");
        server.state().addLocation(2, 52.38, 4.90, "Fast 2", "1011AB", "Amsterdam", "NLD",
                "Type2Combo", 400, 125, 0.59, "NL*ABC*E2");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // The final argument is Optional.None, so the repository is built without that optional
        // dependency.
        store = new LocationRepository(retrofit.create(app.backend.api.LocationApi.class),
                retrofit.create(BackendApi.class), new ErrorHandler(RuntimeEnvironment.getApplication()),
                Optional.None.INSTANCE);
    }

    @After
    public void tearDown() {
        server.close();
    }

    private List<Long> markers(VehicleFilter filter) {
        // The box from 53.0, 5.5 to 52.0, 4.0 covers both points, near 52.37–52.38 latitude and
        // 4.89–4.90 longitude. The uids are sorted so the comparison does not depend on response
        // order.
        List<MarkerBackendEntity> found = store.findMarkers(new Coordinate(53.0, 5.5), new Coordinate(52.0, 4.0), 15,
                new BackendProvider.brinoBex(), filter).blockingGet();
        List<Long> uids = new ArrayList<>();
        for (MarkerBackendEntity marker : found) {
            uids.add(marker.locationUid);
        }
        uids.sort(null);
        return uids;
    }

    private static VehicleFilter filter(int power, String... selectedTypes) {
        List<TypeRule> rules = new ArrayList<>();
        for (String name : TypesRule.TYPE_NAMES) {
            // Passing no names selects every type. Otherwise a type is selected only when it
            // equals one of the given names, so filter(0, "Type2") selects Type2 alone.
            boolean selected = selectedTypes.length == 0;
            for (String type : selectedTypes) {
                selected |= type.equals(name);
            }
            rules.add(new TypeRule(name, selected));
        }
        // The three TwoStateRules are all false, so only the power rule and the type rules can
        // change the query.
        return new VehicleFilter.AllVehicles(new TwoStateRule(false), new PowerRule(power),
                new TypesRule(rules.toArray(new TypeRule[0])), new TwoStateRule(false), new TwoStateRule(false));
    }

    @Test
    public void filterRulesNarrowTheMarkersTheBackendSends() {
        // Power 0 with every type selected adds no narrowing parameters, so both locations return.
        assertEquals(List.of(1L, 2L), markers(filter(0)));
        // Below 4 kW no minimum is sent, so 3 kW still gives both points.
        assertEquals(List.of(1L, 2L), markers(filter(3)));
        // A 50 kW minimum excludes the 3.7 kW point and keeps the one at about 87 kW.
        assertEquals(List.of(2L), markers(filter(50)));
        // Selecting some but not all types sends them as parameters, so only matching locations
        // return.
        assertEquals(List.of(1L), markers(filter(0, "Type2")));
        assertEquals(List.of(2L), markers(filter(0, "Type2Combo")));
    }
}

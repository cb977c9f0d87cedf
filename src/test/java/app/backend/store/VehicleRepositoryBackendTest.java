/*
 * Each test starts a fresh BackendStandInServer holding one user and vehicle type 7, then logs in
 * through TokenApi to get an access token. It then builds BackendApi on a client whose interceptor
 * adds that token to every request, and drives VehicleRepository with blocking Singles. Both
 * Retrofit instances share the same converters and RxJava2 call adapter. Retrofit consults
 * converter factories in the order they are added, so StringValueConverterFactory gets the first
 * chance at each type before Gson does.
 */
package app.backend.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.backend.api.BackendApi;
import app.backend.api.TokenApi;
import app.backend.errors.ForbiddenException;
import app.backend.standin.BackendStandInServer;
import app.network.convert.StringValueConverterFactory;

import com.brinobex.data.backend.request.AddVehicleBody;
import com.brinobex.data.backend.request.ReportMissingVehiclesBody;

import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The store's VehicleRepository over Retrofit against the backend stand-in: a new vehicle's id is
 * read from the Location header, removing a vehicle that is already gone (HTTP 400) counts as a
 * success, other HTTP errors fail the Single with the app's error, and a missing-vehicle report emits its status code.
 */
public class VehicleRepositoryBackendTest {

    private BackendStandInServer server;
    private BackendApi api;
    private String customerId;

    @Before
    public void setUp() throws Exception {
        // A new server per test, closed in tearDown, so vehicles added in one test are not seen by
        // another.
        server = BackendStandInServer.start();
        // The user's id is kept because every repository call names the customer it acts for.
        customerId = server.state().addUser("driver@example.com", "secret", "Dana", "Driver").id;
        server.state().addVehicleType(7, "Brand", "Model", 60.0);
        // The token request uses a client without the interceptor, since no token exists yet at
        // this point.
        Retrofit plain = retrofit(new OkHttpClient());
        String token = plain.create(TokenApi.class)
                .requestAccessToken("password", "driver@example.com", "secret").blockingGet().access_token;
        // The interceptor rewrites each outgoing request with the Authorization header, so every
        // BackendApi call below is made as the logged-in user.
        api = retrofit(new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "Bearer " + token).build()))
                .build()).create(BackendApi.class);
    }

    private Retrofit retrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .client(client)
                .addConverterFactory(new StringValueConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void addedVehicleIsRemovedAndRemovingAgainStillSucceeds() {
        VehicleRepository vehicles = new VehicleRepository(api);
        AddVehicleBody body = new AddVehicleBody();
        // Must match the vehicle type registered in setUp.
        body.makeAndModelId = 7;
        body.name = "Daily";

        String id = vehicles.addVehicle(customerId, body).blockingGet();
        // The id must be all digits, so a whole header value or URL handed back unparsed would
        // fail here; the id is also the assertion message.
        assertTrue(id, id.matches("\\d+"));

        // A successful removal emits the same id it was given.
        assertEquals(id, vehicles.deleteVehicle(customerId, id).blockingGet());
        // The second removal gets a 400 from the backend, which is read as already removed.
        assertEquals(id, vehicles.deleteVehicle(customerId, id).blockingGet());
    }

    @Test
    public void otherHttpErrorsFailAndReportsEmitTheStatusCode() {
        VehicleRepository vehicles = new VehicleRepository(api);
        try {
            // "someone-else" is not the logged-in user's customer id, so the backend refuses with
            // 403 rather than 400, and the Single must fail.
            vehicles.deleteVehicle("someone-else", "1").blockingGet();
            fail("a 403 must fail the Single");
        } catch (ForbiddenException e) {
            // The 403 reaches the caller as the app's own error.
        }

        // The report's Single emits the HTTP status code itself, here 201, as an Integer; the two
        // null fields are accepted by the backend.
        assertEquals(Integer.valueOf(201),
                vehicles.reportMissingVehicles(new ReportMissingVehiclesBody("Unlisted van", null, null)).blockingGet());
    }
}

/*
 * Builds the app-level session history repository over Retrofit, pointed at a local
 * BackendStandInServer. Before each test, setUp drives one real charging session through that
 * server's HTTP API: it logs in for a bearer token, registers the printed card, starts a session
 * on the single EVSE, meters it and stops it, so the history holds exactly one finished session.
 * The first test reads page 1, checks how it is mapped, then reads the same session back by id
 * from the local store. The second test shows that without a history link no page is loaded. Each
 * test gets a fresh server, closed in tearDown.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.backend.api.BackendApi;
import app.backend.api.TokenApi;
import app.backend.mapping.CountryNameFormatter;
import app.backend.mapping.CountryNameLookup;
import app.backend.mapping.CurrencyAddress;
import app.backend.mapping.CurrencyMapper;
import app.backend.standin.BackendStandInServer;
import app.charging.repository.impl.SessionLocalStore;
import app.charging.session.BackendProvider;
import app.charging.session.ChargerState;
import app.charging.session.CustomerDetails;
import app.charging.session.CustomerId;
import app.charging.session.IsoCode;
import app.charging.session.LanleViaResult;
import app.charging.session.Result;
import app.charging.session.SettledSession;
import app.charging.session.TextOptional;
import app.charging.session.TokenId;
import app.di.factory.GsonFactory;
import app.di.factory.SettingsModule;
import app.optional.Optional;
import app.time.duration.AuthId;
import app.time.duration.Email;
import app.time.duration.SessionId;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The session history screen reads SessionHistoryRepository: a page of finished sessions comes
 * from the backend (here the stand-in) as settled sessions with their price, energy, address and
 * the customer's card that was used, each one is kept locally under "count-index", and a customer
 * without a history link gets Idle instead of a request.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionHistoryRepositoryTest {

    /**
     * The one charging point id, used both to create the location and to start the session on it.
     */
    private static final String EVSE = "NL*ABC*E1";

    private BackendStandInServer server;
    /**
     * Bearer token from the password grant in setUp; post() sends it directly and the interceptor
     * in repository() adds it to every Retrofit call.
     */
    private String accessToken;

    @Before
    public void setUp() throws Exception {
        // Fixes the default locale so that locale-dependent formatting, such as the country name
        // in the asserted address, does not vary with the machine running the test.
        Locale.setDefault(Locale.US);
        server = BackendStandInServer.start();
        server.state().addUser("driver@example.com", "secret", "Dana", "Driver");
        server.state().addPrintableCard("PRN-1", "RF01", "BrinoBex", "BrinoBex", false);
        server.state().addLocation(7, 52.37, 4.89, "Main 1", "1011AA", "Amsterdam", "NLD",
                "Type2", 400, 32, 0.30, EVSE);
        // blockingGet makes setUp wait for the token before the authorised posts below need it.
        accessToken = retrofit(new OkHttpClient()).create(TokenApi.class)
                .requestAccessToken("password", "driver@example.com", "secret").blockingGet().access_token;
        // Registers the printed card for public charging, which is why the mapped session's access
        // type is PUBLIC.
        post("v1/charge-tokens", "{\"printedNumber\":\"PRN-1\",\"chargingType\":\"public\"}");
        JsonObject started = post("v1/sessions", "{\"evseId\":\"" + EVSE + "\",\"emaId\":\"BRINOBEX-RF01\"}");
        String sessionId = started.get("sessionId").getAsString();
        // Meters 10.0 on the running session; 10.0 times the location's 0.30 gives the 3.0 cost
        // the first test expects.
        server.state().meter(sessionId, 10.0);
        // Stopping settles the session, so it appears among the finished ones on the history page.
        post("v1/sessions/" + sessionId + "/stop", "{}");
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void historyPageIsMappedAndKeptLocally() {
        ChargerState.Present card = card("RF01");
        SessionHistoryRepository repository = repository();
        CustomerDetails customer = customer("v1/me/session-history");

        // blockingFirst takes the first emission, which must already be the loaded page for the
        // cast to Result.Some below to succeed.
        Result<List<SettledSession>> page = repository
                .observeSessions(customer, new LanleViaResult.Present(Collections.singletonList(card), null, null, null), 1)
                .blockingFirst();

        List<SettledSession> sessions = ((Result.Some<List<SettledSession>>) page).value;
        assertEquals(1, sessions.size());
        SettledSession session = sessions.get(0);
        assertEquals(new SessionId("1-0"), session.id);
        assertSame(SettledSession.AccessType.PUBLIC, session.access);
        // assertSame: the session carries the very card object from the list that was passed in,
        // not a rebuilt copy.
        assertSame(card, session.chargeCard);
        assertEquals(10.0, session.volume.value, 0.0001);
        assertEquals(3.0, ((Optional.Some<app.time.duration.Money>) session.cost).value.amount, 0.0001);
        assertEquals("EUR", ((Optional.Some<app.time.duration.Money>) session.cost).value.currency.value);
        // Street and city come from the location, and the country name is derived from its "NLD"
        // code.
        assertEquals("Main 1, Amsterdam, Netherlands", session.location.address);

        // Reads the id back from the local store; assertSame shows that the stored value is the
        // same object the page returned.
        Result<Optional<SettledSession>> stored = repository.observeSession(new SessionId("1-0")).blockingFirst();
        Optional<SettledSession> kept = ((Result.Some<Optional<SettledSession>>) stored).value;
        assertSame(session, ((Optional.Some<SettledSession>) kept).value);
    }

    @Test
    public void customerWithoutHistoryLinkGetsIdle() {
        // With a null history link the answer is Idle, so the card list is never needed and is
        // left empty here.
        Result<List<SettledSession>> page = repository()
                .observeSessions(customer(null), new LanleViaResult.Present(Collections.<ChargerState.Present>emptyList(), null, null, null), 1)
                .blockingFirst();

        assertTrue(page instanceof Result.Unavailable.Idle);
    }

    private SessionHistoryRepository repository() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "Bearer " + accessToken).build()))
                .build();
        // Backend-side repository with the same simple name; the app-side one returned below wraps
        // it together with the local store and the currency and address mapper.
        app.backend.store.SessionHistoryRepository backend =
                new app.backend.store.SessionHistoryRepository(retrofit(client).create(BackendApi.class));
        return new SessionHistoryRepository(RuntimeEnvironment.getApplication(), backend, SessionLocalStore.INSTANCE,
                new CurrencyAddress(new CurrencyMapper(), new CountryNameFormatter(new CountryNameLookup())));
    }

    /**
     * historyUrl may be null, which is the case the Idle test uses; the other details are fixed.
     */
    private static CustomerDetails customer(String historyUrl) {
        return new CustomerDetails(new CustomerId("c-1"), "Dana", "Driver", new Email("driver@example.com"),
                historyUrl, new IsoCode("NL"));
    }

    private static ChargerState.Present card(String rfId) {
        return new ChargerState.Present(new TokenId("tok-1"), new TextOptional.Literal(rfId), "PRN-1",
                new AuthId("BRINOBEX-RF01"), "Card", new BackendProvider.brinoBex(), true, false, false);
    }

    private JsonObject post(String path, String json) throws Exception {
        okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + path)
                .header("Authorization", "Bearer " + accessToken)
                .post(RequestBody.create(MediaType.parse("application/json"), json))
                .build()).execute();
        // The body is read before close, because a closed response can no longer be read.
        String body = response.body().string();
        response.close();
        // Any status of 300 or above fails setUp, with the path and the code in the message.
        assertTrue(path + " " + response.code(), response.code() < 300);
        // An empty body, which a call like stop may return, becomes an empty object instead of a
        // parse error.
        return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
    }

    private Retrofit retrofit(OkHttpClient client) {
        // Uses the app's own Gson configuration and the RxJava2 call adapter, which lets TokenApi
        // return a call that setUp can blockingGet.
        return new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create((Gson) new GsonFactory(new SettingsModule()).get()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}

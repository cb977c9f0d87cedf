/*
 * Builds the full application component against a local backend server seeded for each test with a
 * user, a printable card and a location with one EVSE, then logs in and registers the card for
 * public charging. The test starts a session through the session graph and makes it the followed
 * one. It reads the current-session stream and the session's status stream, each filtered to the
 * state wanted and bounded by a ten-second timeout. Stopping goes through the stop-session
 * provider, after which the first status other than Started must be StopRequested.
 */
package app.di.component2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.account.ReportFetcher;
import app.account.ReportSubmitter;
import app.backend.standin.BackendStandInServer;
import app.charging.session.ChargingSession;
import app.charging.session.Result;
import app.charging.session.UpdateOutcome;
import app.di.modules.AppGraph;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import app.time.duration.AuthId;
import app.time.duration.Email;
import app.time.duration.EvseId;
import app.time.duration.SessionId;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Following a charging session through the application component against the backend stand-in
 * (jobs.md 3, active session and its status polling): once a started session is the followed one,
 * the current session carries its id and the status the backend reports; stopping it shows it
 * stopping at once.
 */
@RunWith(RobolectricTestRunner.class)
public class AppComponentActiveSessionTest {

    /**
     * Identifier of the only EVSE at location 7; the session is started on it.
     */
    private static final String EVSE = "NL*ABC*E1";
    @SuppressWarnings("unchecked")
    private static final Optional<SchedulerProvider> NONE = (Optional<SchedulerProvider>) (Optional<?>) Optional.None.INSTANCE;

    private BackendStandInServer server;
    private DaggerAppComponent component;

    @Before
    public void setUp() throws Exception {
        // A new server for every test, so each test sees only the state seeded below.
        server = BackendStandInServer.start();
        server.pointAppHere();
        server.state().addUser("driver@example.com", "secret", "Dana", "Driver");
        server.state().addPrintableCard("PRN-1", "RF01", "BrinoBex", "BrinoBex", false);
        server.state().addLocation(7, 52.37, 4.89, "Main 1", "1011AA", "Amsterdam", "NLD",
                "Type2", 400, 32, 0.30, EVSE);
        Application application = RuntimeEnvironment.getApplication();
        DaggerAppComponent.Builder builder = new DaggerAppComponent.Builder(null);
        builder.appModule = new AppGraph(application, true, false);
        component = new DaggerAppComponent(builder, null);
        // Login must give null for the test to go on; the token it stores in preferences is read
        // next.
        assertNull(component.userRepositoryProvider.get().login(new Email("driver@example.com"), "secret").blockingGet());
        String token = component.preferencesProvider.get().getString("com.brinobex.businessapp.key.token", null);
        // Registers the printed card PRN-1 for public charging directly on the backend with the
        // access token. The 201 is required before any session can start.
        okhttp3.Response added = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.baseUrl() + "v1/charge-tokens")
                .header("Authorization", "Bearer " + accessToken(token))
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"),
                        "{\"printedNumber\":\"PRN-1\",\"chargingType\":\"public\"}"))
                .build()).execute();
        assertEquals(201, added.code());
        added.close();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void theFollowedSessionCarriesTheBackendStatusAndShowsAStopAtOnce() {
        SessionGraph sessions = SessionGraph.of(component);
        // Starts a session on the EVSE with the card's authorization id; the Result must be Some
        // holding a Success, or the casts below fail.
        Result<ReportSubmitter.ReportResult> started = sessions.backendProvider.get()
                .getSessionsForUser(new EvseId(EVSE), new AuthId("BRINOBEX-RF01"), NONE).blockingGet();
        SessionId id = ((ReportSubmitter.ReportResult.Success) ((Result.Some<ReportSubmitter.ReportResult>) started).value).getId();

        // Marking the session as followed is what makes the current-session stream emit it.
        component.currentSessionRepositoryProvider.get().updateCurrentSession(new UpdateOutcome.Update(id)).blockingAwait();
        // filter skips empty values, and timeout turns a session that never appears into a failure
        // after ten seconds.
        Optional<ChargingSession> current = sessions.currentSessionProvider.get().stream()
                .filter(it -> it instanceof Optional.Some).timeout(10, TimeUnit.SECONDS).blockingFirst();
        ChargingSession session = ((Optional.Some<ChargingSession>) current).value;
        assertEquals(id, session.sessionId);
        ChargingSession.Status status = session.getStatus()
                .filter(it -> it instanceof ChargingSession.Status.Active.Started).timeout(10, TimeUnit.SECONDS).blockingFirst();
        assertTrue(status instanceof ChargingSession.Status.Active.Started);

        // fetchReport on the stop-session provider stops the session, and the next status other
        // than Started must then be StopRequested.
        Result<ReportFetcher.ReportFetchResult> stopped = sessions.stopSessionProvider.get().fetchReport(id).blockingGet();
        assertTrue(stopped instanceof Result.Some);
        ChargingSession.Status stopping = session.getStatus()
                .filter(it -> !(it instanceof ChargingSession.Status.Active.Started)).timeout(10, TimeUnit.SECONDS).blockingFirst();
        assertTrue(String.valueOf(stopping), stopping instanceof ChargingSession.Status.Active.StopRequested);
    }

    /** The access token inside the stored token (a JSON object, as the token store writes it). */
    private static String accessToken(String stored) {
        // The stored token is a JSON object; its access field is the bearer token used for direct
        // backend calls.
        return com.google.gson.JsonParser.parseString(stored).getAsJsonObject().get("access").getAsString();
    }
}

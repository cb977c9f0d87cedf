package session.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.account.ReportFetcher;
import app.account.ReportSubmitter;
import app.adapters.DateTimeDeserializer;
import app.backend.api.BackendApi;
import app.backend.api.TokenApi;
import app.backend.standin.BackendStandInServer;
import app.charging.session.Result;
import app.error.ErrorType;
import app.error.Halt;
import app.load.response.Logger;
import app.network.convert.ResultSource;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import app.time.duration.AuthId;
import app.time.duration.EvseId;
import app.time.duration.SessionId;

import com.brinobex.data.backend.model.SessionBackendEntity;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Starting, stopping and reading charge sessions through RemoteSessionRepository, over Retrofit
 * against the backend stand-in: each HTTP outcome becomes the Result the session screens read
 * (409 on start means paused, 404 stopped; 403 on stop means already done; 401 means fetching;
 * no server is a connectivity problem).
 */
public class RemoteSessionRepositoryTest {

    private static final String EVSE = "NL*ABC*E1";
    /**
     * None cast through a wildcard to the scheduler-provider type; every repository call here
     * passes no scheduler provider.
     */
    @SuppressWarnings("unchecked")
    private static final Optional<SchedulerProvider> NONE = (Optional<SchedulerProvider>) (Optional<?>) Optional.None.INSTANCE;

    private BackendStandInServer server;
    private final List<String> logged = new ArrayList<>();
    /**
     * One shared instance, so the unreachable test can check with assertSame that exactly this
     * result came back.
     */
    private final Result.ConnectivityProblem offline = new Result.ConnectivityProblem(ErrorType.UNKNOWN);
    private String emaId;

    @Before
    public void setUp() throws Exception {
        server = BackendStandInServer.start();
        server.state().addUser("driver@example.com", "secret", "Dana", "Driver");
        server.state().addPrintableCard("PRN-1", "RF01", "BrinoBex", "BrinoBex", false);
        server.state().addLocation(7, 52.37, 4.89, "Main 1", "1011AA", "Amsterdam", "NLD",
                "Type2", 400, 32, 0.30, EVSE);
        // The customer adds the printed card as a charge token (a plain POST: only its id is needed).
        okhttp3.Response added = new OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.baseUrl() + "v1/charge-tokens")
                .header("Authorization", "Bearer " + token())
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"),
                        "{\"printedNumber\":\"PRN-1\",\"chargingType\":\"public\"}"))
                .build()).execute();
        // 201 means the backend created the charge token from the printed card.
        assertEquals(201, added.code());
        added.close();
        // The auth id for every start; it is set here, not read from the POST response.
        emaId = "BRINOBEX-RF01";
    }

    @After
    public void tearDown() {
        server.close();
    }

    private String token() {
        TokenApi tokens = retrofit(new OkHttpClient()).create(TokenApi.class);
        // Password grant with the seeded user's credentials; every call fetches a new token.
        return tokens.requestAccessToken("password", "driver@example.com", "secret").blockingGet().access_token;
    }

    private Retrofit retrofit(OkHttpClient client) {
        // JSON dates go through DateTimeDeserializer, and calls return RxJava 2 types.
        return new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .registerTypeAdapter(DateTime.class, new DateTimeDeserializer()).create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private BackendApi backend(String accessToken) {
        // With a null accessToken the request passes unchanged, so the backend sees no
        // Authorization header.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(accessToken == null ? chain.request()
                        : chain.request().newBuilder().header("Authorization", "Bearer " + accessToken).build()))
                .build();
        return retrofit(client).create(BackendApi.class);
    }

    private RemoteSessionRepository repository(BackendApi api) {
        // Every connectivity failure maps to the shared offline result.
        ResultSource problems = () -> offline;
        Logger log = new Logger() {
            @Override
            public void error(Throwable value) {
                logged.add(String.valueOf(value));
            }

            @Override
            public void info(String value) {
                logged.add(value);
            }
        };
        return new RemoteSessionRepository(api, problems, log);
    }

    private static Object value(Result<?> result) {
        // Fails with the actual result in the message when it is not Some.
        assertTrue("expected Some but was " + result, result instanceof Result.Some);
        return ((Result.Some<?>) result).value;
    }

    @Test
    public void startStopAndReadASession() {
        RemoteSessionRepository repository = repository(backend(token()));

        // Starts a session on the EVSE with the card; the Success result carries the new session
        // id.
        Object started = value(repository.getSessionsForUser(new EvseId(EVSE), new AuthId(emaId), NONE).blockingGet());
        assertTrue(started instanceof ReportSubmitter.ReportResult.Success);
        SessionId id = ((ReportSubmitter.ReportResult.Success) started).getId();

        Object found = value(repository.getSession(id, NONE).blockingGet());
        SessionBackendEntity entity = (SessionBackendEntity) ((Optional.Some<?>) found).value;
        assertEquals(id.value, entity.id);
        // The fetched session is the one just started, on the same EVSE.
        assertEquals(EVSE, entity.evseId);

        // The started session is the only active one for this card.
        List<SessionBackendEntity> active = (List<SessionBackendEntity>) value(
                repository.getSessionsForCards(Collections.singletonList(new AuthId(emaId)), NONE).blockingGet());
        assertEquals(1, active.size());

        // Accepted stop: still in progress; a second stop is refused with 403, read as done.
        assertSame(ReportFetcher.ReportFetchResult.ReportFetchLoading.INSTANCE,
                value(repository.getSessionReport(id, NONE).blockingGet()));
        // A second stop of the same session is refused with 403, which reads as done.
        assertSame(ReportFetcher.ReportFetchResult.ReportFetchDone.INSTANCE,
                value(repository.getSessionReport(id, NONE).blockingGet()));
        // An unknown session: 404 is an absent session when read and an error when stopped.
        assertSame(Optional.None.INSTANCE, value(repository.getSession(new SessionId("ses-none"), NONE).blockingGet()));
        // Stopping an unknown session: the 404 becomes ReportFetchError.
        assertSame(ReportFetcher.ReportFetchResult.ReportFetchError.INSTANCE,
                value(repository.getSessionReport(new SessionId("ses-none"), NONE).blockingGet()));
        // None of these outcomes was logged.
        assertTrue(logged.isEmpty());
    }

    @Test
    public void startErrorsMapToHalts() {
        RemoteSessionRepository repository = repository(backend(token()));
        // The first start succeeds and leaves the EVSE occupied for the next call.
        value(repository.getSessionsForUser(new EvseId(EVSE), new AuthId(emaId), NONE).blockingGet());

        // The EVSE is now occupied: 409, the start is paused.
        Object busy = value(repository.getSessionsForUser(new EvseId(EVSE), new AuthId(emaId), NONE).blockingGet());
        // The cast also fails the test unless the result is Failed.
        assertSame(Halt.Paused.INSTANCE, ((ReportSubmitter.ReportResult.Failed) busy).getError());
        // An EVSE the backend doesn't know: 404, the start is stopped.
        Object missing = value(repository.getSessionsForUser(new EvseId("NL*ABC*E9"), new AuthId(emaId), NONE).blockingGet());
        assertSame(Halt.Stopped.INSTANCE, ((ReportSubmitter.ReportResult.Failed) missing).getError());
    }

    @Test
    public void unauthorisedAndUnreachableBackend() {
        // No access token: 401 reads as fetching, and the request is logged.
        Result<?> unauthorised = repository(backend(null))
                .getSessionsForUser(new EvseId(EVSE), new AuthId(emaId), NONE).blockingGet();
        // A 401 yields the Fetching singleton, not an error, and exactly one log line records it,
        // starting with request=startSession.
        assertSame(Result.Unavailable.Fetching.INSTANCE, unauthorised);
        assertEquals(1, logged.size());
        assertTrue(logged.get(0).startsWith("request=startSession"));

        // The API is built while the server runs; the server is then closed so the next call
        // cannot connect.
        BackendApi api = backend(token());
        server.close();
        Result<?> unreachable = repository(api).getSession(new SessionId("ses-1"), NONE).blockingGet();
        // The connection failure comes back as the very instance the ResultSource supplies.
        assertSame(offline, unreachable);
    }
}

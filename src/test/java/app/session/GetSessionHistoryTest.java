/*
 * Runs GetSessionHistory end to end. Its inputs are a customer repository built from a
 * BehaviorSubject and a refresh callback, and the app session history repository over Retrofit,
 * talking to a local BackendStandInServer that setUp fills with one finished, metered session.
 * When the history answer is Idle, the use case calls refreshUser. The test's refresh pushes
 * details with a history link into the subject, and the page load follows. With no customer
 * details at all, the first answer is Fetching. Real network calls are involved, so the tests wait
 * with time limits instead of assuming synchronous results.
 */
package app.session;

import static org.junit.Assert.assertEquals;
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
import app.charging.session.OrderChargeTokenId;
import app.charging.session.Result;
import app.charging.session.SettledSession;
import app.charging.session.ShippingAddress;
import app.charging.session.TextOptional;
import app.charging.session.TokenId;
import app.di.factory.GsonFactory;
import app.di.factory.SettingsModule;
import app.optional.Optional;
import app.optional.Required;
import app.repository.SessionHistoryRepository;
import app.subscription.countries.CustomerDetailsRepository;
import app.time.duration.AuthId;
import app.time.duration.Email;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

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
 * Session history through the use case against the backend stand-in: a customer whose details
 * still lack the history link gets Idle, which makes the use case refresh the customer; the
 * refreshed details carry the link and the history page follows.
 */
@RunWith(RobolectricTestRunner.class)
public class GetSessionHistoryTest {
    /**
     * The EVSE id given both to the location and to the session start.
     */
    private static final String EVSE = "NL*ABC*E1";

    private BackendStandInServer server;
    private String accessToken;

    @Before
    public void setUp() throws Exception {
        Locale.setDefault(Locale.US);
        server = BackendStandInServer.start();
        server.state().addUser("driver@example.com", "secret", "Dana", "Driver");
        server.state().addPrintableCard("PRN-1", "RF01", "BrinoBex", "BrinoBex", false);
        server.state().addLocation(7, 52.37, 4.89, "Main 1", "1011AA", "Amsterdam", "NLD",
                "Type2", 400, 32, 0.30, EVSE);
        // Password grant; blockingGet makes setUp wait for the token that every later call uses.
        accessToken = retrofit(new OkHttpClient()).create(TokenApi.class)
                .requestAccessToken("password", "driver@example.com", "secret").blockingGet().access_token;
        post("v1/charge-tokens", "{\"printedNumber\":\"PRN-1\",\"chargingType\":\"public\"}");
        // post() returns the raw body here, so the session id is parsed out of it on the next
        // line.
        String started = post("v1/sessions", "{\"evseId\":\"" + EVSE + "\",\"emaId\":\"BRINOBEX-RF01\"}");
        String sessionId = com.google.gson.JsonParser.parseString(started).getAsJsonObject().get("sessionId").getAsString();
        // 10.0 is metered, so the loaded page should report that volume.
        server.state().meter(sessionId, 10.0);
        // Stopping makes it a finished session that the history page can list.
        post("v1/sessions/" + sessionId + "/stop", "{}");
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void idleHistoryRefreshesTheCustomerAndThenLoadsThePage() {
        // Starts with details that lack a history link; the BehaviorSubject replays the latest
        // details to each subscriber and passes on later ones.
        BehaviorSubject<Required<CustomerDetails>> customer =
                BehaviorSubject.createDefault((Required<CustomerDetails>) new Required.Present<>(customer(null)));
        // An array, so the lambda below can count refresh calls.
        int[] refreshes = {0};
        // The refresh step counts the call and emits details that now carry the link, which the
        // use case sees through observeCustomer. The third constructor argument ignores what it is
        // given.
        GetSessionHistory history = new GetSessionHistory(customers(customer, () -> {
            refreshes[0]++;
            customer.onNext(new Required.Present<>(customer("v1/me/session-history")));
        }), repository(), id -> disposable -> { });

        TestObserver<Result<List<SettledSession>>> observer = history
                .sessionHistory(new LanleViaResult.Present(Collections.singletonList(card()), null, null, null), 1)
                .test();
        // Polls every 10 ms, for up to 5 s, until at least two values have arrived: the first Idle
        // and a later page from the network call.
        observer.awaitCount(2, io.reactivex.observers.BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 5000);

        // The Idle answer led to exactly one refresh by the time the page arrived.
        assertEquals(1, refreshes[0]);
        List<Result<List<SettledSession>>> values = observer.values();
        assertTrue(values.get(0) instanceof Result.Unavailable.Idle);
        // Only the first and the last values are checked, so any emissions in between do not fail
        // the test.
        Result<List<SettledSession>> page = values.get(values.size() - 1);
        List<SettledSession> sessions = ((Result.Some<List<SettledSession>>) page).value;
        assertEquals(1, sessions.size());
        assertEquals(10.0, sessions.get(0).volume.value, 0.0001);
    }

    @Test
    public void withoutCustomerDetailsTheHistoryIsFetching() {
        BehaviorSubject<Required<CustomerDetails>> customer =
                BehaviorSubject.createDefault((Required<CustomerDetails>) Required.Missing.INSTANCE);
        GetSessionHistory history = new GetSessionHistory(customers(customer, () -> { }), repository(),
                id -> disposable -> { });

        // timeout stops blockingFirst from hanging if nothing is emitted.
        Result<List<SettledSession>> first = history
                .sessionHistory(new LanleViaResult.Present(Collections.singletonList(card()), null, null, null), 1)
                .timeout(5, TimeUnit.SECONDS)
                .blockingFirst();

        assertTrue(first instanceof Result.Unavailable.Fetching);
    }

    /** The customer store: a stream of details, and a refresh that runs the given step. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static CustomerDetailsRepository customers(BehaviorSubject<Required<CustomerDetails>> details,
            Runnable onRefresh) {
        // Only refreshUser and observeCustomer carry behaviour; the shipping and order methods
        // return fixed, inert answers.
        return new CustomerDetailsRepository() {
            @Override
            public Completable refreshUser() {
                // fromAction runs onRefresh once for each subscription to the returned
                // Completable.
                return Completable.fromAction(onRefresh::run);
            }

            @Override
            public Observable<Required<CustomerDetails>> observeCustomer() {
                // The same subject every time, so each subscriber sees the current details and any
                // later pushes.
                return details;
            }

            @Override
            public Observable<Optional<ShippingAddress.Address>> observeShippingAddress() {
                // The raw cast lets the shared None instance fit
                // Optional<ShippingAddress.Address>, hence the suppressed warnings.
                return Observable.just((Optional) Optional.None.INSTANCE);
            }

            @Override
            public Completable saveOrder(OrderChargeTokenId orderChargeTokenId) {
                return Completable.complete();
            }

            @Override
            public Completable saveShippingAddress(ShippingAddress.Address address) {
                return Completable.complete();
            }
        };
    }

    /**
     * An interceptor adds the bearer token to every Retrofit call; the backend repository wraps
     * BackendApi, and the app repository adds the local store and the currency and address mapper.
     */
    private SessionHistoryRepository repository() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "Bearer " + accessToken).build()))
                .build();
        app.backend.store.SessionHistoryRepository backend =
                new app.backend.store.SessionHistoryRepository(retrofit(client).create(BackendApi.class));
        return new SessionHistoryRepository(RuntimeEnvironment.getApplication(), backend, SessionLocalStore.INSTANCE,
                new CurrencyAddress(new CurrencyMapper(), new CountryNameFormatter(new CountryNameLookup())));
    }

    /**
     * A null historyUrl gives the details without a history link that the refresh test starts
     * from.
     */
    private static CustomerDetails customer(String historyUrl) {
        return new CustomerDetails(new CustomerId("c-1"), "Dana", "Driver", new Email("driver@example.com"),
                historyUrl, new IsoCode("NL"));
    }

    /**
     * Its RF id and auth id match the card that setUp registered and charged with.
     */
    private static ChargerState.Present card() {
        return new ChargerState.Present(new TokenId("tok-1"), new TextOptional.Literal("RF01"), "PRN-1",
                new AuthId("BRINOBEX-RF01"), "Card", new BackendProvider.brinoBex(), true, false, false);
    }

    private String post(String path, String json) throws Exception {
        okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + path)
                .header("Authorization", "Bearer " + accessToken)
                .post(RequestBody.create(MediaType.parse("application/json"), json))
                .build()).execute();
        // The body is read before close, and the status must be below 300 or setUp fails.
        String body = response.body().string();
        response.close();
        assertTrue(path + " " + response.code(), response.code() < 300);
        return body;
    }

    private Retrofit retrofit(OkHttpClient client) {
        // Uses the app's Gson setup and the RxJava2 call adapter that TokenApi's blockingGet call
        // needs.
        return new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create((Gson) new GsonFactory(new SettingsModule()).get()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}

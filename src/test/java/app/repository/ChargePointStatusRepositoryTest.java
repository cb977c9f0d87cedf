package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.SharedPreferences;

import app.backend.api.BackendApi;
import app.backend.api.TokenApi;
import app.backend.standin.BackendStandInServer;
import app.backend.store.ChargePointSubscriptionApi;
import app.chargepoint.state.ChargeState;
import app.chargepoint.state.Session;
import app.charging.repository.impl.SubscriptionRelayStoreImpl;
import app.network.convert.PushTokenConverterFactory;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import app.subscription.optional.OptionalValue;

import com.google.gson.Gson;

import io.reactivex.observers.TestObserver;

import okhttp3.OkHttpClient;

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
 * Following a charge point's status (push subscription) through ChargePointStatusRepositoryImpl
 * against the backend stand-in: subscribing keeps the subscription id and tells open streams;
 * the status stream starts with the backend's view; unsubscribing ends the subscription on the
 * backend and forgets the id, and with no id kept it asks the backend nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargePointStatusRepositoryTest {

    @SuppressWarnings("unchecked")
    private static final Optional<SchedulerProvider> NONE = (Optional<SchedulerProvider>) (Optional<?>) Optional.None.INSTANCE;
    private static final long CHARGE_POINT = 7L;
    private static final String KEY = "com.brinobex.businessapp.current_push_subscription_" + CHARGE_POINT;
    private static final OptionalValue.PresentValue PUSH_TOKEN = new OptionalValue.PresentValue("push-token-5c1e");

    private BackendStandInServer server;
    private SharedPreferences preferences;
    private ChargePointStatusRepositoryImpl repository;
    private String accessToken;

    @Before
    public void setUp() throws Exception {
        server = BackendStandInServer.start();
        server.state().addUser("owner@example.com", "secret", "Olly", "Owner");
        server.state().addLocation(CHARGE_POINT, 52.37, 4.89, "Main 1", "1011AA", "Amsterdam", "NLD",
                "Type2", 400, 32, 0.30, "NL*ABC*E7");
        String token = accessToken = retrofit(new OkHttpClient()).create(TokenApi.class)
                .requestAccessToken("password", "owner@example.com", "secret").blockingGet().access_token;
        BackendApi api = retrofit(new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "Bearer " + token).build()))
                .build()).create(BackendApi.class);
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE);
        repository = new ChargePointStatusRepositoryImpl(preferences, new SubscriptionRelayStoreImpl(),
                new ChargePointSubscriptionApi(api, new Gson(), NONE));
    }

    private Retrofit retrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .client(client)
                .addConverterFactory(new PushTokenConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** The HTTP status of the backend's subscription lookup for the push token and charge point. */
    private int backendStatus() throws Exception {
        okhttp3.Response response = new OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.baseUrl() + "v1/push-tokens/" + PUSH_TOKEN.value + "/charge-point-subscriptions/" + CHARGE_POINT)
                .header("Authorization", "Bearer " + accessToken)
                .build()).execute();
        int code = response.code();
        response.close();
        return code;
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void subscribeObserveAndUnsubscribe() throws Exception {
        TestObserver<ChargeState> open = repository.observeStatus(PUSH_TOKEN, CHARGE_POINT).test();

        Session session = repository.subscribe(PUSH_TOKEN, new ChargeState.Present(CHARGE_POINT, 90 * 60_000L, false))
                .blockingGet();

        assertSame(Session.Closed.INSTANCE, session);
        String subscriptionId = preferences.getString(KEY, null);
        assertNotNull(subscriptionId);
        // The open stream hears of the new subscription with the duration asked for.
        assertEquals(new ChargeState.Present(CHARGE_POINT, 90 * 60_000L, true), open.values().get(open.valueCount() - 1));

        // A new stream starts with the backend's view of the subscription.
        assertEquals(new ChargeState.Present(CHARGE_POINT, 0L, true),
                repository.observeStatus(PUSH_TOKEN, CHARGE_POINT).blockingFirst());

        assertEquals(200, backendStatus());

        repository.unsubscribe(CHARGE_POINT).blockingAwait();

        assertNull(preferences.getString(KEY, null));
        assertEquals(404, backendStatus());
    }

    @Test
    public void unsubscribeWithoutAStoredIdAsksNothing() {
        repository.unsubscribe(CHARGE_POINT).test().assertComplete();

        assertNull(preferences.getString(KEY, null));
    }

    @Test
    public void unsubscribeForgetsTheIdWhenTheBackendNoLongerKnowsIt() {
        preferences.edit().putString(KEY, "cps-unknown").apply();

        repository.unsubscribe(CHARGE_POINT).test().assertComplete();

        assertNull(preferences.getString(KEY, null));
    }
}

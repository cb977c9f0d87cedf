/*
 * Runs PushTokenRepository and ChargeSessionRepository over Retrofit against BackendStandInServer
 * with one user. setUp fetches an access token through TokenApi with the password grant, then
 * builds a BackendApi whose OkHttp interceptor adds that bearer token to every request. Both
 * repositories get the API and an empty scheduler Optional, and each Single is consumed with
 * blockingGet. The session-state test registers its push token before subscribing, then reads the
 * subscription back by that token and updates it by its id.
 */
package app.backend.store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.backend.api.BackendApi;
import app.backend.api.TokenApi;
import app.backend.api2.SessionBackend;
import app.backend.standin.BackendStandInServer;
import app.network.convert.PushTokenConverterFactory;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import app.subscription.optional.OptionalValue;

import com.brinobex.data.backend.request.ChargeSessionStateNotificationBody;
import com.brinobex.data.backend.request.UpdateChargeSessionStateBody;
import com.brinobex.data.backend.response.ChargeSessionStateResponse;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Push registration and the session-state subscription over Retrofit against the backend
 * stand-in: PushTokenRepository registers and swaps the device's push token (an unknown current
 * token is a Failure, not an error), and ChargeSessionRepository subscribes, reads by push token,
 * changes the interests and unsubscribes, emitting the caller's own subscription id.
 */
public class PushSubscriptionBackendTest {

    /**
     * The double cast lets the shared None singleton be typed as Optional<SchedulerProvider>. It
     * holds no value, so no element type is ever read from it.
     */
    @SuppressWarnings("unchecked")
    private static final Optional<SchedulerProvider> NONE = (Optional<SchedulerProvider>) (Optional<?>) Optional.None.INSTANCE;

    private BackendStandInServer server;
    private BackendApi api;

    @Before
    public void setUp() throws Exception {
        server = BackendStandInServer.start();
        server.state().addUser("owner@example.com", "secret", "Olly", "Owner");
        // The token request goes through a client with no Authorization header, because the token
        // does not exist yet.
        Retrofit plain = retrofit(new OkHttpClient());
        String token = plain.create(TokenApi.class)
                .requestAccessToken("password", "owner@example.com", "secret").blockingGet().access_token;
        api = retrofit(new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "Bearer " + token).build()))
                .build()).create(BackendApi.class);
    }

    /**
     * PushTokenConverterFactory is registered before Gson. Retrofit asks converter factories in
     * registration order, so it handles its types first and Gson takes everything else.
     */
    private Retrofit retrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .client(client)
                .addConverterFactory(new PushTokenConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void pushTokenIsRegisteredAndSwapped() {
        PushTokenRepository push = new PushTokenRepository(api, NONE);

        // loadCards with a single token registers it and succeeds.
        assertSame(SessionBackend.BackendResult.Success.INSTANCE,
                push.loadCards(new OptionalValue.PresentValue("fcm-1")).blockingGet());
        // loadCardsFiltered replaces the first token with the second and succeeds while the first
        // is registered.
        assertSame(SessionBackend.BackendResult.Success.INSTANCE,
                push.loadCardsFiltered(new OptionalValue.PresentValue("fcm-1"), new OptionalValue.PresentValue("fcm-2")).blockingGet());
        // fcm-1 was replaced, so swapping it again finds nothing.
        assertSame(SessionBackend.BackendResult.Failure.INSTANCE,
                push.loadCardsFiltered(new OptionalValue.PresentValue("fcm-1"), new OptionalValue.PresentValue("fcm-3")).blockingGet());
    }

    @Test
    public void sessionStateSubscriptionLifecycle() {
        // Registers the push token that the subscription below names and is later looked up by.
        new PushTokenRepository(api, NONE).loadCards(new OptionalValue.PresentValue("fcm-9")).blockingGet();
        ChargeSessionRepository states = new ChargeSessionRepository(api, new Gson(), NONE);

        ChargeSessionStateResponse created = states.postSessionStateNotification(
                new ChargeSessionStateNotificationBody("fcm-9", new String[]{"started"})).blockingGet();
        assertArrayEquals(new String[]{"started"}, created.getInterests());

        // Reading by push token returns the subscription just created, with the same id.
        ChargeSessionStateResponse read = states.getChargeSessionState("fcm-9").blockingGet();
        assertEquals(created.getId(), read.getId());

        // The update replaces the interests, from started to started and stopped.
        ChargeSessionStateResponse updated = states.updateChargeSessionState(created.getId(),
                new UpdateChargeSessionStateBody(new String[]{"started", "stopped"})).blockingGet();
        assertArrayEquals(new String[]{"started", "stopped"}, updated.getInterests());

        // getChargeSessionId, given the subscription's id, emits that same id.
        assertEquals(created.getId(), states.getChargeSessionId(created.getId()).blockingGet());
    }
}

/*
 * Starts a backend server for each test and registers one user and one activation code bound to a
 * charger serial. setUp signs in through TokenApi and builds ChargePointRepositoryImpl over a
 * bearer-authenticated ChargerActivationApi. State is kept in a ChargingPreferencesImpl backed by
 * two SharedPreferences files. Tests call charge with a code, or observeCharges, and then read
 * back what the store kept for the serial and token.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.backend.api.ChargerActivationApi;
import app.backend.api.TokenApi;
import app.backend.standin.BackendStandInServer;
import app.chargepoint.usecase.Charger;
import app.charging.repository.impl.ChargingPreferencesImpl;
import app.common.state.ActivationCode;
import app.common.state.MaybeRef;
import app.common.state.MaybeSerial;
import app.common.state.Serial;
import app.common.state.Stage;
import app.di.factory.GsonFactory;
import app.di.factory.SettingsModule;
import app.optional.Optional;

import com.google.gson.Gson;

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
 * Claiming a home charger with its activation code through ChargePointRepositoryImpl against the
 * backend stand-in: a refused code leaves the activation pending without asking for a token; an
 * accepted one fetches the customer's charger serial and its Bluetooth access token, keeps both,
 * and is done; a token for a charger that isn't the customer's is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargePointActivationRepositoryTest {

    private BackendStandInServer server;
    private ChargingPreferencesImpl store;
    private ChargePointRepositoryImpl repository;

    @Before
    public void setUp() throws Exception {
        server = BackendStandInServer.start();
        server.state().addUser("owner@example.com", "secret", "Olga", "Owner");
        // ACT-7731 is the only accepted code, and it is bound to serial HC-000451; the tests rely
        // on both values.
        server.state().addChargerActivation("ACT-7731", "HC-000451", "Home 22");
        // A password grant with the registered credentials. It uses a client without the
        // interceptor, because no token exists yet.
        String accessToken = retrofit(new OkHttpClient()).create(TokenApi.class)
                .requestAccessToken("password", "owner@example.com", "secret").blockingGet().access_token;
        // Every request from this client carries the user's token as a Bearer header, so all
        // ChargerActivationApi calls are authenticated.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "Bearer " + accessToken).build()))
                .build();
        ChargerActivationApi api = retrofit(client).create(ChargerActivationApi.class);
        Context context = RuntimeEnvironment.getApplication();
        store = new ChargingPreferencesImpl(context.getSharedPreferences("user", Context.MODE_PRIVATE),
                context.getSharedPreferences("user-encrypted", Context.MODE_PRIVATE));
        // The same api and store are also passed to ChargePointSerialsRepository, so a serial it
        // saves is what the repository and the assertions read back.
        repository = new ChargePointRepositoryImpl(api, store,
                new ChargePointSerialsRepository(api, store, Optional.None.INSTANCE), Optional.None.INSTANCE);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void unknownCodeStaysPendingWithoutAToken() {
        // ACT-0000 was never registered, so the code is refused: the stage stays pending and
        // neither token nor serial is kept.
        assertSame(Stage.StagePending.INSTANCE, repository.charge(new ActivationCode("ACT-0000")).blockingGet());

        assertSame(MaybeRef.MaybeRefAbsent.INSTANCE, store.observeAuthToken().blockingFirst());
        assertSame(MaybeSerial.MaybeSerialAbsent.INSTANCE, store.getChargerSerial());
    }

    @Test
    public void acceptedCodeFetchesSerialAndBluetoothToken() {
        assertSame(Stage.StageDone.INSTANCE, repository.charge(new ActivationCode("ACT-7731")).blockingGet());

        // The kept serial must be the one bound to ACT-7731 on the server.
        assertEquals("HC-000451", ((MaybeSerial.Present) store.getChargerSerial()).getValue().value);
        MaybeRef token = store.observeAuthToken().blockingFirst();
        assertTrue(token instanceof MaybeRef.Present);
        // With the token kept, authentication reports it present without asking the backend again.
        assertSame(Charger.ChargeEvent.Refunded.INSTANCE, repository.observeCharges().blockingFirst());
    }

    @Test
    public void tokenForAChargerOfSomeoneElseIsRefused() {
        // This serial is not registered to the signed-in user, so the token request made by
        // observeCharges is refused: the result is Voided and no token is stored.
        store.saveSerial(new Serial("HC-999999"));

        assertSame(Charger.ChargeEvent.Voided.INSTANCE, repository.observeCharges().blockingFirst());
        assertSame(MaybeRef.MaybeRefAbsent.INSTANCE, store.observeAuthToken().blockingFirst());
    }

    /**
     * Uses the Gson from GsonFactory(SettingsModule), so responses are parsed with the app's own
     * Gson setup. The RxJava2 adapter lets the API interfaces return Single.
     */
    private Retrofit retrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create((Gson) new GsonFactory(new SettingsModule()).get()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}

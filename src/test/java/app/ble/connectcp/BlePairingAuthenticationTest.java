/*
 * setUp builds the chain the pairing step runs on. A BackendStandInServer holds an owner and one
 * charger activation, and a token-carrying Retrofit client serves ChargerActivationApi.
 * ChargePointRepositoryImpl works over ChargingPreferencesImpl on two Robolectric
 * SharedPreferences files, and BleConnectCpFlowViewModel gets a RecordingConnection as its
 * PaymentScreen. Both schedulers are trampoline, so the flow's subscriptions run synchronously on
 * the test thread. The main looper still has to be idled for results that reach the view model's
 * observable state through it. Each test prepares the store, either by activating a charger
 * through the repository or by saving a foreign serial, then calls authenticate and reads what the
 * connection recorded and what the view model published.
 */
package app.ble.connectcp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.backend.api.ChargerActivationApi;
import app.backend.api.TokenApi;
import app.backend.standin.BackendStandInServer;
import app.charging.repository.impl.ChargingPreferencesImpl;
import app.chargepoint.usecase.ChargePointActivationUseCase;
import app.chargepoint.usecase.Charger;
import app.chargepoint.usecase.PaymentScreen;
import app.common.state.ActivationCode;
import app.common.state.LoadState;
import app.common.state.Serial;
import app.di.factory.GsonFactory;
import app.di.factory.SettingsModule;
import app.error2.ErrorLogger;
import app.ext.common.CommonExtensionsKt;
import app.optional.Optional;
import app.repository.ChargePointRepositoryImpl;
import app.repository.ChargePointSerialsRepository;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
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
 * The BLE connection flow's authentication, as its pairing step subscribes it: with the charger's
 * Bluetooth token fetched at activation, the flow connects to the charger on its worker; a charger
 * that isn't the customer's is declined and the pairing screen is told so. The flow's view model
 * also follows the connection's state from the start.
 */
@RunWith(RobolectricTestRunner.class)
public class BlePairingAuthenticationTest {

    private BackendStandInServer server;
    private ChargingPreferencesImpl store;
    private ChargePointRepositoryImpl repository;
    private final RecordingConnection connection = new RecordingConnection();
    /**
     * Kept in a field so a test can check by identity that connect received exactly this
     * scheduler; trampoline runs scheduled work at once on the calling thread.
     */
    private final Scheduler worker = Schedulers.trampoline();
    private BleConnectCpFlowViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        // the application sets the shared logger at start; the test runs without that start
        CommonExtensionsKt.setLogger(new ErrorLogger());
        // A fresh server per test, closed in tearDown.
        server = BackendStandInServer.start();
        server.state().addUser("owner@example.com", "secret", "Olga", "Owner");
        // The first test activates this code; the second test's serial differs from the one
        // registered here.
        server.state().addChargerActivation("ACT-7731", "HC-000451", "Home 22");
        // The token is fetched over a client without the interceptor, because the interceptor
        // needs it.
        String accessToken = retrofit(new OkHttpClient()).create(TokenApi.class)
                .requestAccessToken("password", "owner@example.com", "secret").blockingGet().access_token;
        // Every ChargerActivationApi request carries the owner's bearer token.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "Bearer " + accessToken).build()))
                .build();
        ChargerActivationApi api = retrofit(client).create(ChargerActivationApi.class);
        Context context = RuntimeEnvironment.getApplication();
        // A plain and an encrypted preference file, both from the Robolectric application.
        store = new ChargingPreferencesImpl(context.getSharedPreferences("user", Context.MODE_PRIVATE),
                context.getSharedPreferences("user-encrypted", Context.MODE_PRIVATE));
        repository = new ChargePointRepositoryImpl(api, store,
                new ChargePointSerialsRepository(api, store, Optional.None.INSTANCE), Optional.None.INSTANCE);
        // Constructing the view model already resets the connection and starts following its
        // state, which the third test checks without any further call.
        viewModel = new BleConnectCpFlowViewModel(RuntimeEnvironment.getApplication(),
                new ChargePointActivationUseCase(repository), connection, store, Schedulers.trampoline(), worker);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** What BLEPairingToCpDialogFragment subscribes when it is first created. */
    private void authenticate() {
        // Subscribes the charge stream with the two handlers the pairing step uses, both bound to
        // the same view model so their outcomes land in its observable state.
        v1.c.n0.a.e(viewModel.authenticateChargePoint.observeCharges(), new ConnectResultHandler(viewModel),
                new ConnectErrorHandler(viewModel), null, 4);
        // Runs everything queued on the main looper, so outcomes delivered through it are visible
        // to the assertions that follow.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void activatedChargerIsConnectedOnTheWorker() {
        // Activation must finish before authenticate, because the flow reads what it produced;
        // blockingGet waits for the backend's answer.
        repository.charge(new ActivationCode("ACT-7731")).blockingGet();

        authenticate();

        // Exactly one connect, on the worker scheduler, and no auth state at all, meaning nothing
        // was declined.
        assertEquals(1, connection.connects.size());
        assertSame(worker, connection.connects.get(0));
        assertNull(viewModel.getAuthStates().getValue());
    }

    @Test
    public void chargerOfSomeoneElseIsDeclined() {
        // Only a serial is saved, without activating it for this user, so the flow finds the
        // charger isn't the customer's.
        store.saveSerial(new Serial("HC-999999"));

        authenticate();

        // A declined charger gets no connect request, and the pairing screen's state is the
        // Declined singleton, compared by identity.
        assertEquals(0, connection.connects.size());
        assertSame(PaymentScreen.ScreenEvent.Submission.Declined.INSTANCE, viewModel.getAuthStates().getValue());
    }

    @Test
    public void flowFollowsTheConnectionStateFromTheStart() {
        // The count is 1 before the test does anything, so the reset came from constructing the
        // view model in setUp.
        assertEquals(1, connection.resets);

        // A state pushed after the view model subscribed; the looper is idled so it reaches
        // getChargePointStates.
        connection.states.onNext(LoadState.LoadStateLoading.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(LoadState.LoadStateLoading.INSTANCE, viewModel.getChargePointStates().getValue());
    }

    private Retrofit retrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create((Gson) new GsonFactory(new SettingsModule()).get()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** The BLE connection as the flow sees it: records the flow's reset and connect requests. */
    private static final class RecordingConnection implements PaymentScreen {
        /**
         * BehaviorSubject replays its latest state to a new subscriber, so a state pushed before
         * the flow subscribes would still reach it.
         */
        final BehaviorSubject<LoadState> states = BehaviorSubject.create();
        /**
         * No test here pushes events.
         */
        final PublishSubject<ScreenEvent> events = PublishSubject.create();
        /**
         * One entry per connect call, in call order, holding the scheduler passed in.
         */
        final List<Scheduler> connects = new ArrayList<>();
        /**
         * Counts reset calls; the flow's construction makes it 1.
         */
        int resets;

        @Override public Observable<LoadState> observeState() { return states; }
        @Override public Observable<ScreenEvent> observeEvents() { return events; }
        @Override public void reset() { resets++; }
        @Override public void connect(Scheduler scheduler) { connects.add(scheduler); }
        @Override public void setLoading(boolean loading, boolean keepDevice) { }
    }
}

/*
 * Runs the selected-card flow through the full app component against the backend server. setUp
 * registers one user and a printable card PRN-1 with rfid RF01. The test logs in, adds that card
 * at the backend with a direct authorised POST, and refreshes the card repository. It then
 * subscribes to the selected-card provider and polls until a Present state appears. Finally it
 * compares the stored preference with that card's rfid.
 */
package app.chargecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.backend.api.TokenApi;
import app.backend.standin.BackendStandInServer;
import app.charging.session.ChargerState;
import app.charging.session.TextOptional;
import app.di.component2.DaggerAppComponent;
import app.di.factory.GsonFactory;
import app.di.factory.SettingsModule;
import app.di.modules.AppGraph;
import app.time.duration.Email;

import com.google.gson.Gson;

import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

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
 * The selected charge card through the application component: a signed-in user with a card ready
 * for public charging and no stored selection gets that card selected, and its rfid is stored as
 * the selection.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectedChargeCardComponentTest {

    private BackendStandInServer server;
    private DaggerAppComponent component;

    @Before
    public void setUp() throws Exception {
        server = BackendStandInServer.start();
        server.pointAppHere();
        server.state().addUser("driver@example.com", "secret", "Dana", "Driver");
        // The printed number PRN-1 is what addCardAtBackend later posts, and RF01 is the rfid the
        // test expects to see selected and stored.
        server.state().addPrintableCard("PRN-1", "RF01", "newmotion_business", "NewMotion Business", false);
        Application application = RuntimeEnvironment.getApplication();
        DaggerAppComponent.Builder builder = new DaggerAppComponent.Builder(null);
        builder.appModule = new AppGraph(application, true, false);
        component = new DaggerAppComponent(builder, null);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void theFirstReadyCardOfASignedInUserIsSelectedAndStored() throws Exception {
        // null from blockingGet means the login finished without an error.
        assertEquals(null, component.userRepositoryProvider.get()
                .login(new Email("driver@example.com"), "secret").blockingGet());
        addCardAtBackend("PRN-1");
        // The cards must be stored before the selection is read, hence the refresh on io followed
        // by blockingAwait.
        component.chargeCardRepositoryProvider.get().refresh().subscribeOn(Schedulers.io()).blockingAwait();

        TestObserver<ChargerState> selected = component.selectedChargeCardProvider.get().get().test();
        ChargerState.Present card = null;
        // Polls up to 200 rounds of 25 ms, about five seconds. Each round idles the main looper so
        // deliveries posted there reach the observer, then scans all values for a Present state.
        for (int i = 0; i < 200 && card == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (ChargerState state : selected.values()) {
                if (state instanceof ChargerState.Present) {
                    card = (ChargerState.Present) state;
                }
            }
            if (card == null) {
                Thread.sleep(25);
            }
        }
        // Checked before the card assertion, so a failed stream shows its error and not just a
        // missing card.
        selected.assertNoErrors();
        assertTrue("selected: " + selected.values(), card != null);
        assertEquals("RF01", card.rfId.value);
        // Read on io with blockingFirst, this takes the stored selection, which must be the
        // selected card's rfid.
        TextOptional stored = component.preferenceRepositoryProvider.get().observeText()
                .subscribeOn(Schedulers.io()).blockingFirst();
        assertEquals(card.rfId, stored);
        selected.dispose();
    }

    private void addCardAtBackend(String printedNumber) throws Exception {
        // A separate Retrofit client on the server's base URL, using the app's Gson setup, gets an
        // access token with the password grant for the registered user.
        String accessToken = new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create((Gson) new GsonFactory(new SettingsModule()).get()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(TokenApi.class)
                .requestAccessToken("password", "driver@example.com", "secret").blockingGet().access_token;
        // Adds the card for public charging with a bearer-authorised POST of its printed number.
        okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + "v1/charge-tokens")
                .header("Authorization", "Bearer " + accessToken)
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"printedNumber\":\"" + printedNumber + "\",\"chargingType\":\"public\"}"))
                .build()).execute();
        response.close();
        // Any status below 300 counts as success; the code can still be read after the response is
        // closed.
        assertTrue("add card " + response.code(), response.code() < 300);
    }
}

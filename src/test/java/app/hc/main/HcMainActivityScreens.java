/*
 * Builds a full scene and prints the four tabs, in an order the app needs: the key store is
 * installed before the HC graph reads its encrypted preferences, and the backend is set up and the
 * owner signed in before the activity starts. The charger is configured before it is put in range,
 * and the permission and adapter are set before launch so the host can scan and connect.
 * awaitAdvertising waits until the charger is authorized. Each tab is then selected and passed to
 * ScreenPrinter.show with a readiness condition. The server closes with the try block, and
 * ChargerLink.release runs in finally.
 */
package app.hc.main;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothManager;

import app.backend.standin.BackendStandInServer;
import app.ble.standin.ChargerLink;
import app.ble.standin.HomeChargerStandIn;
import app.core.BusinessApplication;
import app.time.duration.Email;
import app.testing.AndroidKeyStoreStandIn;
import app.testing.ScreenPrinter;

import com.brinobex.businessapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Start of the home-charger app (not a test; README names the command that runs it): the backend
 * stand-in with a signed-in owner whose charger is activated; Bluetooth on and location allowed;
 * the charger stand-in in range and advertising (a cable plugged in, a card it holds, two stored
 * charging sessions). HcMainActivity, launched from the Application, connects to it by itself;
 * prints each of the four tabs and saves its picture under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HcMainActivityScreens {

    @Test
    public void showTheTabs() throws Exception {
        // The HC graph reads the encrypted preferences.
        AndroidKeyStoreStandIn.install();
        try (BackendStandInServer server = BackendStandInServer.start()) {
            // Runs before login, so the login request reaches this server.
            server.pointAppHere();
            // Registers an activation for serial SN-0001; the next line activates it for the new
            // user, so the account holds that charger.
            server.state().addChargerActivation("ABC-123", "SN-0001", "Home 22");
            server.state().activateChargePoint(server.state().addUser("owner@example.com", "secret", "Olga", "Owner"), "ABC-123");
            ((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent.userRepositoryProvider.get()
                    .login(new Email("owner@example.com"), "secret").blockingGet();
            // The charger's token is the one the server holds for serial SN-0001, so the token the
            // app gets from the backend matches it; 185 is the MTU.
            HomeChargerStandIn charger = new HomeChargerStandIn(server.state().chargerToken("SN-0001"), "1.12", 185);
            charger.holdCard("04A1B2C3");
            // Times are epoch seconds: this session lasts 1700003600 − 1700000000 = 3600 s and the
            // next lasts 7200 s, both on the card held above.
            charger.addSession("1", "04A1B2C3", 1700000000L, 1700003600L, 1000L, 8000L);
            charger.addSession("2", "04A1B2C3", 1700200000L, 1700207200L, 8000L, 20000L);
            charger.setPluggedIn(true);
            ChargerLink.inRange(charger, "00:11:22:33:44:99");
            // The permission and the enabled adapter are set before the activity is built, so both
            // hold when it starts connecting.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);

            // setup drives the activity to resumed; the host then connects to the charger by
            // itself.
            HcMainActivity activity = Robolectric.buildActivity(HcMainActivity.class).setup().get();
            // Waits until the charger advertises under this serial and address and reports itself
            // authorized.
            ChargerLink.awaitAdvertising("SN-0001", "00:11:22:33:44:99", charger::isAuthorized);
            ScreenPrinter.show(activity, "My charge point", "hc-my-charge-point", 20, () -> true);
            activity.binding.navigation.setSelectedItemId(R.id.hc_sessions);
            // On list tabs, printing waits until ScreenPrinter.listShown holds.
            ScreenPrinter.show(activity, "Sessions", "hc-sessions", 20, () -> ScreenPrinter.listShown(activity));
            activity.binding.navigation.setSelectedItemId(R.id.hc_cards);
            ScreenPrinter.show(activity, "Cards", "hc-cards", 20, () -> true);
            activity.binding.navigation.setSelectedItemId(R.id.hc_more);
            ScreenPrinter.show(activity, "More", "hc-more", 20, () -> ScreenPrinter.listShown(activity));
        } finally {
            // Runs even when an assertion or wait throws, so the charger link is never left
            // behind.
            ChargerLink.release();
        }
    }
}

package app.hc.main;

import app.backend.standin.BackendStandInServer;
import app.ble.standin.ChargerLink;
import app.ble.standin.HomeChargerStandIn;
import app.core.BusinessApplication;
import app.di.component2.HcGraph;
import app.firmware.update.BluetoothDeviceRegistry;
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
 * stand-in, and the charger stand-in attached as the HC tests attach it (connected, authorized,
 * a cable plugged in, two stored charging sessions); HcMainActivity launched from the
 * Application; prints each of the four tabs and saves its picture under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HcMainActivityScreens {

    @Test
    public void showTheTabs() throws Exception {
        // The HC graph reads the encrypted preferences.
        AndroidKeyStoreStandIn.install();
        try (BackendStandInServer server = BackendStandInServer.start()) {
            server.pointAppHere();
            HomeChargerStandIn charger = new HomeChargerStandIn("ble-token-1", "1.12", 185);
            charger.addSession("1", "04A1B2C3", 1700000000L, 1700003600L, 1000L, 8000L);
            charger.addSession("2", "04A1B2C3", 1700200000L, 1700207200L, 8000L, 20000L);
            ChargerLink.connectAndAuthorize(charger, "ble-token-1", "00:11:22:33:44:99");
            charger.setPluggedIn(true);
            HcGraph.of(((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent)
                    .cpConnectionProvider.get().reset();

            HcMainActivity activity = Robolectric.buildActivity(HcMainActivity.class).setup().get();
            ScreenPrinter.show(activity, "My charge point", "hc-my-charge-point", 20, () -> true);
            activity.binding.navigation.setSelectedItemId(R.id.hc_sessions);
            ScreenPrinter.show(activity, "Sessions", "hc-sessions", 20, () -> ScreenPrinter.listShown(activity));
            activity.binding.navigation.setSelectedItemId(R.id.hc_cards);
            ScreenPrinter.show(activity, "Cards", "hc-cards", 20, () -> true);
            activity.binding.navigation.setSelectedItemId(R.id.hc_more);
            ScreenPrinter.show(activity, "More", "hc-more", 20, () -> ScreenPrinter.listShown(activity));
        } finally {
            BluetoothDeviceRegistry.INSTANCE.onDisconnected();
        }
    }
}

/*
 * Drives the whole app under Robolectric against a BackendStandInServer seeded with one user, one
 * location and a vehicle type with one edition. Location permission is granted and a position is
 * simulated. signIn goes through the start screen and the login screen and hands their results
 * back by hand. Settings are then opened from the more tab, switches are found by the row titles
 * in settings_strings, and a save is checked by reopening the screen, viewing the nearby list and
 * signing out. The second test disables FCM auto-init, so no token exists.
 */
package app.addbankaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static app.testing.Screens.find;
import static app.testing.Screens.tapMenu;
import static app.testing.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.backend.standin.BackendStandInServer;
import app.charging.session.Model;
import app.charging.session.MyVehicle;
import app.core.data.mapper.ModelMapper;
import app.session.CreateVehicleImpl;
import app.core.BusinessApplication;
import app.di.component2.AppComponent;
import app.testing.AndroidKeyStoreStandIn;
import app.testing.Forms;

import com.brinobex.businessapp.R;
import com.google.firebase.messaging.FirebaseMessaging;
import com.brinobex.presentation.mobile.activity.LoginActivity;
import com.brinobex.presentation.mobile.activity.MainActivity;
import com.brinobex.presentation.mobile.activity.OnBoardingChargeTokenActivity;
import com.brinobex.presentation.mobile.activity.SettingsActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A driver whose device got its push token at the app's first start (as FCM hands it) signs in on
 * the login screen that the first start opens, then changes the settings from the more tab: miles, the
 * estimated-price switch (off) and a notification switch (on), saved, are shown again when the
 * screen is opened anew and the nearby list measures in miles; signing out from the more tab
 * leaves the "Log in" entry. Without any push token, Save shows the error and the screen stays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brinobex.presentation.mobile.activity")
public class SettingsScreenTest {

    private BackendStandInServer server;
    private AppComponent app;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        server = BackendStandInServer.start();
        server.pointAppHere();
        server.state().addUser("driver@example.com", "secret", "Dana", "Driver");
        server.state().addLocation(7, 52.3702, 4.8952, "Dam 1", "1012JS", "Amsterdam", "NLD", "Type2", 400, 32, 0.30, "NL*ABC*E7A");
        // Model id 7 and edition 3 seeded here match the MyVehicle that addPrimaryVehicle builds.
        server.state().addEdition(server.state().addVehicleType(7, "Brand", "Model", 60.0), 3, "Long Range");
        Application application = RuntimeEnvironment.getApplication();
        // Granted before any screen starts, so the app can read the position simulated below.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.3676);
        here.setLongitude(4.9041);
        shadowOf(application.getSystemService(LocationManager.class)).simulateLocation(here);
        // The same graph the screens use, so the test can read login state and repositories
        // directly.
        app = ((BusinessApplication) application).appComponent;
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void changedSettingsAreSavedAndShownAgainAndSignOutWorks() throws Exception {
        // A plain start: the device's push token comes from FCM at the app's first start.
        MainActivity main = signIn();
        addPrimaryVehicle();
        SettingsActivity settings = openSettings(main);
        Switch estimatedPrices = switchOf(settings, row(4));
        // Shown by default once the primary vehicle is read.
        waitFor(estimatedPrices::isEnabled);
        assertTrue(estimatedPrices.isChecked());

        // Chooses miles, turns estimated prices off and the row-2 notification on, then saves. The
        // screen finishes only after the save succeeds.
        Forms.tap(settings, settings.getString(R.string.settings_miles));
        Forms.tap(estimatedPrices);
        Forms.tap(switchOf(settings, row(2)));
        tapMenu(settings, R.string.settings_save);
        waitFor(settings::isFinishing);

        assertTrue(settings.isFinishing());
        SettingsActivity again = openSettings(main);
        assertTrue(((RadioButton) again.findViewById(R.id.radio_btn_miles)).isChecked());
        // Waits on row 2 because the reopened screen fills in its switches asynchronously. Row 0
        // was never touched and must still be off.
        waitFor(() -> switchOf(again, row(2)).isChecked());
        assertFalse(switchOf(again, row(4)).isChecked());
        assertTrue(switchOf(again, row(2)).isChecked());
        assertFalse(switchOf(again, row(0)).isChecked());
        // The seeded location at 52.3702, 4.8952 lies about 670 m from the simulated 52.3676,
        // 4.9041: 0.0026° north is about 289 m and 0.0089° east is about 605 m at this latitude.
        // 670 m is about 0.42 miles, shown as 0.4.
        String miles = main.getString(R.string.ml, "0.4");
        Forms.tap(main, main.getString(R.string.tab_nearby_list));
        waitFor(() -> Forms.shown(main, miles) != null);
        assertNotNull("the nearby list in miles", Forms.shown(main, miles));

        Forms.tap(main, main.getString(R.string.tab_more));
        Forms.scrollTo(main, main.getString(R.string.sign_out));
        Forms.tap(main, main.getString(R.string.sign_out));
        // The sign-out confirmation is the latest dialog, and its positive button confirms it.
        Forms.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // Sign-out completes asynchronously, so the test polls the first value of the logged-in
        // stream until it turns false.
        waitFor(() -> !app.isLoggedInProvider.get().stream().blockingFirst());
        assertFalse(app.isLoggedInProvider.get().stream().blockingFirst());
        Forms.tap(main, main.getString(R.string.tab_nearby_list));
        Forms.tap(main, main.getString(R.string.tab_more));
        waitFor(() -> Forms.shown(main, main.getString(R.string.log_in)) != null);
        assertNotNull(Forms.shown(main, main.getString(R.string.log_in)));
    }

    @Test
    public void withoutAPushTokenSaveShowsTheErrorAndTheScreenStays() throws Exception {
        // No token is made for this device.
        FirebaseMessaging.getInstance().setAutoInitEnabled(false);
        MainActivity main = signIn();
        SettingsActivity settings = openSettings(main);

        // Only one switch changes. Save must then fail for lack of a push token and show the
        // general error dialog.
        Forms.tap(switchOf(settings, row(2)));
        tapMenu(settings, R.string.settings_save);
        // The latest dialog may be null, or an older one, until the failed save shows the error.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(settings.getString(R.string.general_error_please_try_again), message.getText().toString());
        assertFalse(settings.isFinishing());
    }

    /**
     * Starts the app signed out, taps "Log in" on the screen that the start opens, signs in on the
     * login screen, and hands the results back as the system does; leaves the charge-token step
     * that follows.
     */
    private MainActivity signIn() throws Exception {
        // setup runs create, start and resume. The signed-out start launches the intro screen,
        // whose intent is peeked so it stays queued for Forms.next and can be reused for
        // receiveResult.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent introIntent = shadowOf(main).peekNextStartedActivity();
        Activity intro = Forms.next(main);
        Forms.tap(intro, intro.getString(R.string.log_in));
        Intent loginIntent = shadowOf(intro).peekNextStartedActivity();
        LoginActivity login = Forms.next(intro);
        Forms.type(login, R.id.emailLayout, "driver@example.com");
        Forms.type(login, R.id.passwordLayout, "secret");
        Forms.tap(login, login.getString(R.string.onb_sign_in));
        Forms.waitFor(login, login::isFinishing);
        // Results go back innermost first: the login result to the intro screen, then the intro's
        // result to main, in the order the system would return them.
        shadowOf(intro).receiveResult(loginIntent, shadowOf(login).getResultCode(), null);
        shadowOf(main).receiveResult(introIntent, shadowOf(intro).getResultCode(), null);
        assertTrue(app.isLoggedInProvider.get().stream().blockingFirst());
        // A user without a charge card is offered the charge-token step, and goes back from it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent onboarding = shadowOf(main).getNextStartedActivity();
        assertEquals(OnBoardingChargeTokenActivity.class.getName(), onboarding.getComponent().getClassName());
        shadowOf(main).receiveResult(onboarding, Activity.RESULT_CANCELED, null);
        return main;
    }

    /** The vehicle the estimated prices are for: the user's first, chosen as primary. */
    private void addPrimaryVehicle() {
        // blockingGet waits for the vehicle to be created before the user's vehicles are read
        // back.
        new CreateVehicleImpl(app.myVehicleRepositoryProvider.get(), new ModelMapper()).fetchEdition(new MyVehicle(
                1L, "Daily car", new Model(7, "Model", "", Collections.emptyList()), 3, Collections.emptyList(), false)).blockingGet();
        // The first of the user's vehicles becomes primary, and here that is the vehicle just
        // created.
        app.preferenceRepositoryProvider.get().updatePrimaryVehicle(
                app.vehicleApiProvider.get().getMyVehicles().blockingGet().get(0).id).blockingGet();
    }

    /** Taps the settings entry of the more tab and opens the screen it starts. */
    private static SettingsActivity openSettings(MainActivity main) throws Exception {
        Forms.tap(main, main.getString(R.string.tab_more));
        Forms.scrollTo(main, main.getString(R.string.settings));
        Forms.tap(main, main.getString(R.string.settings));
        SettingsActivity settings = Forms.next(main);
        // The condition never holds, so waitFor just runs to its limit of 500, giving the screen
        // time to load its settings.
        waitFor(() -> false, 500);
        return settings;
    }

    /** The title of a switch row: the four notifications, then the estimated prices. */
    private static String row(int index) {
        // Indexes settings_strings directly, so an index beyond the array's length throws
        // ArrayIndexOutOfBoundsException.
        return RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.settings_strings)[index];
    }

    /** The switch of the settings row with this title. */
    private static Switch switchOf(Activity settings, String title) {
        // scrollTo brings the title into view and returns its view. The switch is then searched
        // for under the title's parent, and the test fails if no title is found.
        View title1 = Forms.scrollTo(settings, title);
        assertNotNull("the row " + title, title1);
        return (Switch) find((View) title1.getParent(), view -> view instanceof Switch);
    }
}

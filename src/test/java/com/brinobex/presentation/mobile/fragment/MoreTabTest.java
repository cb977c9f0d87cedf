/*
 * Drives MainActivity under Robolectric against a BackendStandInServer, tapping through the more
 * tab with the Forms and Screens helpers and checking the activity starts that Robolectric records
 * instead of launching. assertStartedOnce takes the next recorded start off the queue and then
 * requires the queue to stay empty, so every tap must be followed by its check before the next
 * tap, or one screen's start is read as another's. The server is made fresh per test in setUp and
 * closed in tearDown.
 */
package com.brinobex.presentation.mobile.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.activity.AddAccountActivity;
import com.brinobex.presentation.mobile.activity.ChargeCardListActivity;
import com.brinobex.presentation.mobile.activity.FeedbackActivity;
import com.brinobex.presentation.mobile.activity.MainActivity;
import com.brinobex.presentation.mobile.activity.OnBoardingChargeTokenActivity;
import com.brinobex.presentation.mobile.activity.SettingsActivity;

import app.backend.standin.BackendStandInServer;
import app.core.BusinessApplication;
import app.testing.AndroidKeyStoreStandIn;
import app.testing.Forms;
import app.testing.Screens;
import app.time.duration.Email;

import java.util.ArrayList;
import java.util.List;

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
 * The more tab of MainActivity for a signed-in user without a charge card: the start offers the
 * charge-token step once, and one tap on the charge cards, settings or feedback entry opens that
 * screen once. A signed-out user who comes back to the tab and types in an EVSE id is asked once
 * to log in, and the add-account screen opens once. (Signing out from the tab is walked by
 * SettingsScreenTest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brinobex.presentation.mobile.activity")
public class MoreTabTest {

    private BackendStandInServer server;

    @Before
    public void setUp() throws Exception {
        // Installed before the server starts and before anything logs in, so key store use during
        // the tests finds it in place.
        AndroidKeyStoreStandIn.install();
        server = BackendStandInServer.start();
        // Sends the app's requests to this server, so the direct login in the first test and the
        // app's own calls reach the account added below.
        server.pointAppHere();
        server.state().addUser("driver@example.com", "secret", "Dana", "Driver");
        // Granted before MainActivity is built, so its startup already finds location access
        // allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Logs in through the user repository and blocks on blockingGet until it finishes, so
     * MainActivity is built already signed in.
     */
    @Test
    public void eachEntryOpensItsScreenOnce() {
        ((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent.userRepositoryProvider.get()
                .login(new Email("driver@example.com"), "secret").blockingGet();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Consuming the charge-token start here empties the queue, so each entry check below sees
        // only the start its own tap caused.
        assertStartedOnce(main, OnBoardingChargeTokenActivity.class);
        Forms.tap(main, main.getString(R.string.tab_more));

        // Each entry is scrolled into view, tapped, and checked before the next entry, because
        // assertStartedOnce reads the queue in order.
        tapEntry(main, main.getString(R.string.charge_card_list_title));
        assertStartedOnce(main, ChargeCardListActivity.class);
        tapEntry(main, main.getString(R.string.settings));
        assertStartedOnce(main, SettingsActivity.class);
        tapEntry(main, main.getString(R.string.hc_feedback));
        assertStartedOnce(main, FeedbackActivity.class);
    }

    /**
     * No login happens here, so the startup offers the add-account screen.
     */
    @Test
    public void aSignedOutUserBackOnTheTabIsAskedToLogInOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The start offers the add-account screen; the user goes back from it.
        Screens.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Unlike peekNextStartedActivity, this removes the intent from the queue, so the later
        // check sees only the start caused by the login prompt.
        Intent intro = shadowOf(main).getNextStartedActivity();
        assertEquals(AddAccountActivity.class.getName(), intro.getComponent().getClassName());
        // Hands RESULT_CANCELED with no data back to MainActivity as if the user had left the
        // add-account screen.
        shadowOf(main).receiveResult(intro, Activity.RESULT_CANCELED, null);
        // The more tab's view is made anew each time the user comes back to it.
        Forms.tap(main, main.getString(R.string.tab_more));
        Forms.tap(main, main.getString(R.string.tab_nearby_list));
        Forms.tap(main, main.getString(R.string.tab_more));

        tapEntry(main, main.getString(R.string.side_menu_type_in_evse_id));
        String askLogin = main.getString(R.string.please_log_in);
        // Waits for at least one prompt and then requires exactly one, so a second dialog raised
        // by the same tap on the rebuilt view fails the test.
        Screens.waitFor(() -> !prompts(askLogin).isEmpty());
        assertEquals("login prompts", 1, prompts(askLogin).size());
        // Confirming the prompt must lead to exactly one start of AddAccountActivity.
        Forms.tap(prompts(askLogin).get(0).getButton(AlertDialog.BUTTON_POSITIVE));
        assertStartedOnce(main, AddAccountActivity.class);
    }

    /** The shown dialogs with this message. */
    private static List<AlertDialog> prompts(String message) {
        List<AlertDialog> shown = new ArrayList<>();
        // Walks every dialog Robolectric recorded as shown and keeps only those still showing
        // whose message view holds exactly this text; dialogs without a message view are skipped
        // by the null check.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.findViewById(android.R.id.message);
            // contentEquals compares the characters of the CharSequence, so styling on the shown
            // text does not affect the match.
            if (dialog.isShowing() && text != null && message.contentEquals(text.getText())) {
                shown.add((AlertDialog) dialog);
            }
        }
        return shown;
    }

    private static void tapEntry(MainActivity main, String title) {
        // Scrolling first brings entries further down the tab on screen before they are tapped.
        Forms.scrollTo(main, title);
        Forms.tap(main, title);
    }

    /** The activity started next is of this class, and no other start follows it. */
    private static void assertStartedOnce(MainActivity main, Class<? extends Activity> screen) {
        // If no start appears, started stays null and the assertion below reports the expected
        // class against null instead of throwing.
        Screens.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), started == null ? null : started.getComponent().getClassName());
        // This bounded wait is expected to run out with nothing queued; since the assertNull after
        // it passes in that case, waitFor must return quietly on timeout, and a duplicate start
        // that arrives late is still caught.
        Screens.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null, 1000);
        assertNull(screen.getSimpleName() + " opens once", shadowOf(main).peekNextStartedActivity());
    }
}

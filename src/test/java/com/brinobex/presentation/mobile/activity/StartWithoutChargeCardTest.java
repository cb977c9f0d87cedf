/*
 * Checks the start check for a user with no charge card, across a round trip through the card
 * screens. setUp signs in through the app's user repository against a server for this test, which
 * holds one location and one printable card. The test opens the location page by intent, taps
 * START, and answers the dialog. It then registers the card in the screens that open and brings
 * the page back through restart, so that START is offered again. Each started screen is built from
 * the intent its predecessor queued, so the peeks and takes on the shadows must stay in this
 * order.
 */
package com.brinobex.presentation.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.backend.standin.BackendStandInServer;
import app.core.BusinessApplication;
import app.testing.Forms;
import app.testing.Screens;
import app.time.duration.AvaId;
import app.time.duration.Email;

import com.brinobex.businessapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * START on a location's page for a signed-in user without a charge card: the start check asks to
 * register one, and Register opens the charge-card list. Once the user has registered a card there
 * and come back, START on the same page opens the start-session screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brinobex.presentation.mobile.activity")
public class StartWithoutChargeCardTest {

    /**
     * Started in every setUp and closed in tearDown, so each run gets an empty backend apart from
     * what setUp adds.
     */
    private BackendStandInServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendStandInServer.start();
        server.pointAppHere();
        server.state().addUser("driver@example.com", "secret", "Dana", "Driver");
        server.state().addLocation(7, 52.37, 4.89, "Main 1", "1011AA", "Amsterdam", "NLD",
                "Type2", 400, 32, 0.30, "NL*ABC*E1");
        // A printed card that the user can register, of a provider that takes public charging.
        server.state().addPrintableCard("NLTNM0000003", "RF05", "newmotion_business", "NewMotion Business", false);
        // The test counts a null from blockingGet as a sign-in that did not fail.
        assertNull(((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent.userRepositoryProvider.get()
                .login(new Email("driver@example.com"), "secret").blockingGet());
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void startAsksToRegisterAChargeCardAndStartsOnceOneIsRegistered() throws Exception {
        // Opened straight by intent for location 7, the one added in setUp, without going through
        // the nearby list.
        Intent details = DetailLocationActivity.createIntent(RuntimeEnvironment.getApplication(), new AvaId(7L));
        ActivityController<DetailLocationActivity> opened = Robolectric.buildActivity(DetailLocationActivity.class, details).setup();
        DetailLocationActivity page = opened.get();
        String start = page.getString(R.string.start_charging);

        // tapWhenEnabled waits for START to be enabled before tapping it.
        Forms.tapWhenEnabled(page, start);
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The latest dialog is taken to be the start check; its message must be the request to
        // register a card.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = ask.findViewById(android.R.id.message);
        assertEquals(page.getString(R.string.register_a_charge_card), message.getText().toString());
        // The positive button is the one that leads on to the card list.
        Forms.tap(ask.getButton(AlertDialog.BUTTON_POSITIVE));

        // The card list opens over the page; the user registers a card there and comes back.
        assertEquals(ChargeCardListActivity.class.getName(), shadowOf(page).peekNextStartedActivity().getComponent().getClassName());
        // The page is paused and stopped, as it would be behind the card list, so that its later
        // restart follows the device's lifecycle.
        opened.pause().stop();
        // Forms.next takes the intent the page started and builds the card list from it.
        ChargeCardListActivity cards = Forms.next(page);
        Forms.tap(cards, cards.getString(R.string.register_charge_card));
        Screens.waitFor(() -> shadowOf(cards).peekNextStartedActivity() != null);
        Activity add = Forms.next(cards);
        // The printed card number added in setUp, so the backend knows the card.
        Forms.type(add, R.id.text_input_layout, "NLTNM0000003");
        String register = add.getString(R.string.register_button);
        Forms.tapWhenEnabled(add, register);
        // The add screen finishing is the sign that the card was accepted.
        Screens.waitFor(add::isFinishing);
        assertTrue("the registered card closes the add-card screen", add.isFinishing());
        // Back from the card list returns the user to the page.
        cards.getOnBackPressedDispatcher().onBackPressed();
        // restart, start and resume bring the same page instance to the front again, which is what
        // lets START become enabled anew.
        opened.restart().start().resume();

        // START, enabled again once the page has its location anew, now passes the check and opens
        // the start screen for the EVSE.
        Forms.tapWhenEnabled(page, start);
        Screens.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(StartSessionActivity.class.getName(), next.getComponent().getClassName());
        // The EVSE id of location 7, added in setUp.
        assertEquals("NL*ABC*E1", next.getStringExtra(StartSessionActivity.EXTRA_EVSE));
    }
}

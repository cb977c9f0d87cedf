/*
 * Tests that AddChargeCardActivity reacts to the printed number typed into it, using a
 * BackendStandInServer seeded in setUp with one user and one known card. setUp installs
 * AndroidKeyStoreStandIn, starts the server, points the app at it, adds the data and then signs in
 * through the app's own user repository. Only after that does the test build the activity. Each
 * test gets a fresh server, which tearDown closes.
 */
package com.brinobex.presentation.mobile.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brinobex.businessapp.R;

import app.backend.standin.BackendStandInServer;
import app.core.BusinessApplication;
import app.testing.AndroidKeyStoreStandIn;
import app.testing.Forms;
import app.testing.Screens;
import app.time.duration.Email;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Adding a charge card on the add-card screen opened from the Application, against the backend
 * stand-in: a known printed number shows its provider and enables Register; a number the backend
 * doesn't know then shows "Card not found", hides the provider and disables Register again. (A
 * known card is registered from the card list in {@code ChargeCardJobsTest}.)
 */
@RunWith(RobolectricTestRunner.class)
public class AddChargeCardScreenTest {

    private BackendStandInServer server;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        server = BackendStandInServer.start();
        // Comes before the login at the end of this method, so that login reaches this server.
        server.pointAppHere();
        server.state().addUser("driver@example.com", "secret", "Dana", "Driver");
        server.state().addPrintableCard("123456789", "RF01", "newmotion_business", "NewMotion Business", false);
        // blockingGet yields null when the login finishes with no value. Any value it returns
        // fails setUp before a test runs.
        assertNull(((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent.userRepositoryProvider.get()
                .login(new Email("driver@example.com"), "secret").blockingGet());
    }

    @After
    public void tearDown() {
        // Closing the server here lets the next test's setUp start its own with fresh data.
        server.close();
    }

    @Test
    public void anUnknownPrintedNumberShowsCardNotFound() {
        AddChargeCardActivity activity = Robolectric.buildActivity(AddChargeCardActivity.class).setup().get();
        String register = activity.getString(R.string.register_button);
        String suppliedBy = activity.getString(R.string.charge_card_supplied_by_info);
        Forms.type(activity, R.id.text_input_layout, "123456789");
        // The number is looked up asynchronously. This waits up to 15,000 ms for both the provider
        // line and an enabled Register button.
        Screens.waitFor(() -> Forms.shown(activity, suppliedBy) != null && Forms.shown(activity, register).isEnabled(), 15_000);
        assertTrue("a known card enables Register", Forms.shown(activity, register).isEnabled());

        // This number was not added in setUp, so the server does not know it.
        Forms.type(activity, R.id.text_input_layout, "999999999");
        String notFound = activity.getString(R.string.tle_token_not_found);
        Screens.waitFor(() -> Forms.shown(activity, notFound) != null);

        assertNotNull(Forms.shown(activity, notFound));
        assertFalse("Register is disabled again", Forms.shown(activity, register).isEnabled());
        // Forms.shown gives null when no view shows the text, so this checks that the provider
        // line is gone.
        assertNull("the provider is hidden", Forms.shown(activity, suppliedBy));
    }
}

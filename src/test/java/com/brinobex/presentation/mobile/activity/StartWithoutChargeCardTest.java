package com.brinobex.presentation.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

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
 * register one, and Register opens the charge-card list.
 */
@RunWith(RobolectricTestRunner.class)
// As StartSessionFromLocationTest: the second package holds no class and only gives this test a
// sandbox of its own, since a location page opened earlier in a sandbox keeps a later one's
// charge control from showing.
@Config(instrumentedPackages = {"com.brinobex.presentation.mobile.activity", "app.testing.no_card_sandbox"})
public class StartWithoutChargeCardTest {

    private BackendStandInServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendStandInServer.start();
        server.pointAppHere();
        server.state().addUser("driver@example.com", "secret", "Dana", "Driver");
        server.state().addLocation(7, 52.37, 4.89, "Main 1", "1011AA", "Amsterdam", "NLD",
                "Type2", 400, 32, 0.30, "NL*ABC*E1");
        assertNull(((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent.userRepositoryProvider.get()
                .login(new Email("driver@example.com"), "secret").blockingGet());
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void startAsksToRegisterAChargeCardAndOpensTheCards() {
        Intent details = DetailLocationActivity.createIntent(RuntimeEnvironment.getApplication(), new AvaId(7L));
        ActivityController<DetailLocationActivity> opened = Robolectric.buildActivity(DetailLocationActivity.class, details).setup();
        DetailLocationActivity page = opened.get();

        Forms.tap(page, page.getString(R.string.start_charging));
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = ask.findViewById(android.R.id.message);
        assertEquals(page.getString(R.string.register_a_charge_card), message.getText().toString());
        Forms.tap(ask.getButton(AlertDialog.BUTTON_POSITIVE));

        Intent cards = shadowOf(page).getNextStartedActivity();
        assertEquals(ChargeCardListActivity.class.getName(), cards.getComponent().getClassName());
        opened.pause().stop().destroy();
    }
}

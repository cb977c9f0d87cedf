package com.brinobex.presentation.mobile.activity;

import static app.testing.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.backend.standin.BackendStandInServer;
import app.core.BusinessApplication;
import app.testing.AndroidKeyStoreStandIn;
import app.testing.Forms;
import app.testing.Screens;
import app.time.duration.Email;

import com.brinobex.businessapp.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Ordering a charge card on the order screen (nothing in the app opens it, so the test opens it as
 * the Application would): the user picks the key fob, fills the shipping form and its country, and
 * submits; the order reaches the backend stand-in, the confirmation shows and the activation
 * reminder alarm is set. A postal code off the country's pattern shows its error and blocks the
 * order until it is corrected. The user scrolls the form in the default window to reach its fields.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderChargeCardScreenTest {

    private BackendStandInServer server;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        server = BackendStandInServer.start();
        server.pointAppHere();
        server.state().addUser("driver@example.com", "secret", "Dana", "Driver");
        // The last two values, 2 and 5, are the ones the confirmation caption is checked against
        // at the end.
        server.state().addCountry("NL", "Netherlands", "^\\d{4}[A-Z]{2}$", "1234AB", Collections.singletonList("sepa"), true, 2, 5);
        ((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent.userRepositoryProvider.get()
                .login(new Email("driver@example.com"), "secret").blockingGet();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void aFobOrderReachesTheBackendAndSetsTheReminder() {
        OrderChargeCardActivity activity = Robolectric.buildActivity(OrderChargeCardActivity.class).setup().get();
        // Picking the fob decides the order's "type", which is checked as "fob" at the end.
        Forms.tap(activity, activity.getString(R.string.rct_token_type_fob));

        String postalCode = activity.getString(R.string.bi_postal_code);
        // The postal code field may lie below the visible part of the window, so the test scrolls
        // until it can find it before typing.
        Screens.waitFor(() -> Forms.scrollToField(activity, postalCode) != null);
        View submit = Forms.shown(activity, activity.getString(R.string.rct_submit_order));
        assertNotNull(submit);
        Forms.typeShown(activity, activity.getString(R.string.register_first_name), "Dana");
        Forms.typeShown(activity, activity.getString(R.string.register_last_name), "Driver");
        Forms.typeShown(activity, activity.getString(R.string.bi_address), "Damrak 1");
        Forms.typeShown(activity, postalCode, "1012LG");
        Forms.typeShown(activity, activity.getString(R.string.bi_city), "Amsterdam");
        // Every text field is filled but no country is set yet, so submit stays disabled.
        assertFalse(submit.isEnabled());

        // The country row opens the country picker; the picked country comes back to the form.
        Forms.tap(Forms.scrollToField(activity, activity.getString(R.string.bi_country)));
        // The picker is started for a result; the test answers it itself instead of driving
        // SearchCountryActivity.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SearchCountryActivity.class.getName(), pick.getComponent().getClassName());
        Intent picked = new Intent().putExtra("country.iso_code", "NL").putExtra("country.display_name", "Netherlands")
                .putExtra("country.postal_code_example", "1234AB");
        // -1 is Activity.RESULT_OK, so the form takes the extras as the chosen country.
        shadowOf(activity).receiveResult(pick, -1, picked);
        Screens.waitFor(submit::isEnabled);
        assertTrue(submit.isEnabled());

        // The picked country's example is now the postal code's hint, and its pattern applies.
        Forms.typeShown(activity, "1234AB", "1012");
        assertEquals(activity.getString(R.string.bi_invalid_postal_code),
                String.valueOf(((TextInputLayout) Forms.scrollToField(activity, "1234AB")).getError()));
        assertFalse(submit.isEnabled());
        // "1012LG" matches the pattern, which clears the error and enables submit again.
        Forms.typeShown(activity, "1234AB", "1012LG");
        assertNull(((TextInputLayout) Forms.scrollToField(activity, "1234AB")).getError());
        assertTrue(submit.isEnabled());

        Forms.tap(submit);
        // The done button becoming visible marks the end of the order request.
        Screens.waitFor(() -> find(activity.getWindow().getDecorView(), v -> v.getId() == R.id.done_button && v.isShown()) != null);

        List<JsonObject> orders = server.state().orders();
        assertEquals(1, orders.size());
        assertEquals("fob", orders.get(0).get("type").getAsString());
        assertEquals("Dana", orders.get(0).get("firstName").getAsString());
        assertEquals("1012LG", orders.get(0).getAsJsonObject("address").get("postalCode").getAsString());
        TextView message = find(activity.getWindow().getDecorView(), v -> v.getId() == R.id.message);
        // The caption is formatted with "2" and "5", the last two values given to addCountry for
        // NL.
        assertEquals(activity.getString(R.string.rct_order_complete_dynamic_caption, "2", "5"), message.getText().toString());
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // Scheduling may lag behind the confirmation, so the test waits for both alarms before
        // asserting the count.
        Screens.waitFor(() -> shadowOf(alarms).getScheduledAlarms().size() == 2);
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
    }
}

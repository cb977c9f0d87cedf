package com.brinobex.presentation.mobile.activity;

import static app.testing.Forms.labelled;
import static app.testing.Forms.typeInto;
import static app.testing.Screens.find;
import static app.testing.Screens.laidOut;
import static app.testing.Screens.waitFor;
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
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.backend.standin.BackendStandInServer;
import app.core.BusinessApplication;
import app.testing.AndroidKeyStoreStandIn;
import app.time.duration.Email;

import com.brinobex.businessapp.R;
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
import org.robolectric.annotation.Config;

/**
 * Ordering a charge card on the order screen (nothing in the app opens it, so the test opens it as
 * the Application would): the user picks the key fob, fills the shipping form and its country, and
 * submits; the order reaches the backend stand-in, the confirmation shows and the activation
 * reminder alarm is set. A postal code off the country's pattern shows its error and blocks the
 * order until it is corrected. The window is as tall as the laid-out form, so the window's own
 * layout passes keep every row bound.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h6000dp")
public class OrderChargeCardScreenTest {

    private BackendStandInServer server;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        server = BackendStandInServer.start();
        server.pointAppHere();
        server.state().addUser("driver@example.com", "secret", "Dana", "Driver");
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
        View root = activity.getWindow().getDecorView();
        waitFor(() -> text(laidOut(root), R.string.rct_token_type_fob) != null);
        ((View) text(root, R.string.rct_token_type_fob).getParent()).performClick();

        waitFor(() -> labelled(laidOut(root), R.string.bi_city) != null);
        Button submit = find(root, v -> v instanceof Button && activity.getString(R.string.rct_submit_order).contentEquals(((Button) v).getText()));
        assertNotNull(submit);
        typeInto(root, R.string.register_first_name, "Dana");
        typeInto(root, R.string.register_last_name, "Driver");
        typeInto(root, R.string.bi_address, "Damrak 1");
        typeInto(root, R.string.bi_postal_code, "1012LG");
        typeInto(root, R.string.bi_city, "Amsterdam");
        waitFor(() -> false, 300);
        assertFalse(submit.isEnabled());

        // The country row opens the country picker; the picked country comes back to the form.
        RecyclerView list = find(laidOut(root), v -> v instanceof RecyclerView);
        View country = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.text_input_edittext);
        country.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SearchCountryActivity.class.getName(), pick.getComponent().getClassName());
        Intent picked = new Intent().putExtra("country.iso_code", "NL").putExtra("country.display_name", "Netherlands")
                .putExtra("country.postal_code_example", "1234AB");
        shadowOf(activity).receiveResult(pick, -1, picked);
        waitFor(submit::isEnabled);
        assertTrue(submit.isEnabled());

        // The picked country's example is now the postal code's hint, and its pattern applies.
        typeInto(root, "1234AB", "1012");
        assertEquals(activity.getString(R.string.bi_invalid_postal_code), String.valueOf(labelled(root, "1234AB").getError()));
        assertFalse(submit.isEnabled());
        typeInto(root, "1234AB", "1012LG");
        assertNull(labelled(root, "1234AB").getError());
        assertTrue(submit.isEnabled());

        submit.performClick();
        waitFor(() -> find(laidOut(root), v -> v.getId() == R.id.done_button) != null);

        List<JsonObject> orders = server.state().orders();
        assertEquals(1, orders.size());
        assertEquals("fob", orders.get(0).get("type").getAsString());
        assertEquals("Dana", orders.get(0).get("firstName").getAsString());
        assertEquals("1012LG", orders.get(0).getAsJsonObject("address").get("postalCode").getAsString());
        TextView message = find(root, v -> v.getId() == R.id.message);
        assertEquals(activity.getString(R.string.rct_order_complete_dynamic_caption, "2", "5"), message.getText().toString());
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        waitFor(() -> shadowOf(alarms).getScheduledAlarms().size() == 2);
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
    }

    private static TextView text(View root, int text) {
        String wanted = root.getContext().getString(text);
        return find(root, v -> v instanceof TextView && wanted.contentEquals(((TextView) v).getText()));
    }
}

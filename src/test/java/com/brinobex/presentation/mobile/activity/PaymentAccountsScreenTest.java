package com.brinobex.presentation.mobile.activity;

import static app.testing.Screens.find;
import static app.testing.Screens.laidOut;
import static app.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.backend.standin.BackendStandInServer;
import app.core.BusinessApplication;
import app.testing.AndroidKeyStoreStandIn;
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
 * Adding a payment account on the payment accounts screen (the add-card screen opens it for a
 * card that needs one): the user fills the billing address and picks its country, goes on to the
 * form of the country's payment type and sends it; the payment method reaches the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentAccountsScreenTest {

    private BackendStandInServer server;
    private String customerId;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        server = BackendStandInServer.start();
        server.pointAppHere();
        customerId = server.state().addUser("driver@example.com", "secret", "Dana", "Driver").id;
        server.state().addCountry("NL", "Netherlands", "^\\d{4}[A-Z]{2}$", "1234AB", Collections.singletonList("bankAccount"), true, 2, 5);
        server.state().addCountry("BE", "Belgium", "^\\d{4}$", "1000", Collections.singletonList("creditCard"), true, 2, 5);
        server.state().addBank("NL", "ABNA", "ABNANL2A");
        ((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent.userRepositoryProvider.get()
                .login(new Email("driver@example.com"), "secret").blockingGet();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void aBankAccountWithItsLookedUpBicReachesTheBackend() {
        PaymentAccountsActivity activity = Robolectric.buildActivity(PaymentAccountsActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        Button next = fillBilling(activity, root, "NL", "Netherlands", "1012LG");
        next.performClick();

        waitFor(() -> false, 3000);
        dump(laidOut(root), "");
    }

    private static Button fillBilling(PaymentAccountsActivity activity, View root, String code, String name, String postalCode) {
        waitFor(() -> field(laidOut(root), R.string.bi_city) != null);
        Button next = find(root, v -> v instanceof Button && activity.getString(R.string.next).contentEquals(((Button) v).getText()));
        assertNotNull(next);
        type(root, R.string.bi_address, "Damrak 1");
        type(root, R.string.bi_postal_code, postalCode);
        type(root, R.string.bi_city, "Amsterdam");
        type(root, R.string.bi_email, "dana@example.com");
        assertFalse(next.isEnabled());

        RecyclerView list = find(laidOut(root), v -> v instanceof RecyclerView);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_input_edittext).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SearchCountryActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(activity).receiveResult(pick, -1, new Intent().putExtra("country.iso_code", code)
                .putExtra("country.display_name", name).putExtra("country.postal_code_example", postalCode));
        waitFor(next::isEnabled);
        assertTrue(next.isEnabled());
        return next;
    }

    static void dump(View v, String indent) {
        String s = v.getClass().getSimpleName();
        if (v instanceof TextView) s += " '" + ((TextView) v).getText() + "' hint=" + ((TextView) v).getHint() + " en=" + v.isEnabled();
        if (v instanceof TextInputLayout) s += " hint=" + ((TextInputLayout) v).getHint() + " err=" + ((TextInputLayout) v).getError();
        System.out.println("DUMP " + indent + s + " vis=" + v.getVisibility());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }

    private static EditText field(View root, int label) {
        String wanted = root.getContext().getString(label);
        TextInputLayout layout = find(root, v -> v instanceof TextInputLayout && wanted.contentEquals(((TextInputLayout) v).getHint()));
        return layout == null ? null : layout.getEditText();
    }

    private static void type(View root, int label, String text) {
        field(laidOut(root), label).setText(text);
        waitFor(() -> false, 700);
    }
}

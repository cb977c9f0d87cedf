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

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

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

        waitFor(() -> labelled(laidOut(root), R.string.rba_iban_account_number) != null);
        TextInputLayout iban = labelled(root, R.string.rba_iban_account_number);
        typeInto(root, R.string.rba_iban_account_number, "NL91ABNA0417164301");
        assertEquals(activity.getString(R.string.rba_iban_invalid), String.valueOf(iban.getError()));
        typeInto(root, R.string.rba_iban_account_number, "NL91ABNA0417164300");
        assertNull(iban.getError());
        typeInto(root, R.string.rba_holder_name, "Dana Driver");
        Button add = find(root, v -> v instanceof Button && activity.getString(R.string.add_payment).contentEquals(((Button) v).getText()));
        List<JsonObject> methods = acceptTermsAndAdd(activity, root, add);
        JsonObject bank = methods.get(0).getAsJsonObject("bankCoordinates");
        assertEquals("NL91ABNA0417164300", bank.get("iban").getAsString());
        assertEquals("ABNANL2A", bank.get("bic").getAsString());
        assertEquals("Dana Driver", bank.get("holderName").getAsString());
        assertEquals("1012LG", methods.get(0).getAsJsonObject("billing").getAsJsonObject("billingAddress").get("postalCode").getAsString());
    }

    @Test
    public void aCreditCardIsSentEncrypted() {
        // The app reads its card encryption key from its manifest's meta-data; none is built in,
        // so the test hands it the stand-in's key, whose private half opens the card.
        PackageInfo app = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        app.applicationInfo.metaData.putString("adyen_cse_key", server.state().cardEncryptionKey());
        PaymentAccountsActivity activity = Robolectric.buildActivity(PaymentAccountsActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        fillBilling(activity, root, "BE", "Belgium", "1000").performClick();

        waitFor(() -> find(laidOut(root), v -> v.getId() == R.id.credit_card_editText) != null);
        ((EditText) find(root, v -> v.getId() == R.id.credit_card_editText)).setText("4111111111111111");
        ((EditText) find(root, v -> v.getId() == R.id.expiry_date_edittext)).setText("03/30");
        ((EditText) find(root, v -> v.getId() == R.id.cvv_edittext)).setText("737");
        typeInto(root, R.string.rcc_card_holder_name, "Dana Driver");
        Button add = find(root, v -> v instanceof Button);
        List<JsonObject> methods = acceptTermsAndAdd(activity, root, add);
        assertEquals("creditCard", methods.get(0).get("coordinateType").getAsString());
        assertEquals("1111", methods.get(0).getAsJsonObject("bankCoordinates").get("lastLetters").getAsString());
        assertEquals("Dana Driver", methods.get(0).getAsJsonObject("bankCoordinates").get("holderName").getAsString());
    }

    /** Ticks the terms box, which enables the add button, taps it and gives the one method stored. */
    private List<JsonObject> acceptTermsAndAdd(PaymentAccountsActivity activity, View root, Button add) {
        assertFalse(add.isEnabled());
        ((View) find(laidOut(root), v -> v instanceof CheckBox)).performClick();
        waitFor(add::isEnabled);
        add.performClick();
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        List<JsonObject> methods = server.state().paymentMethodsOf(customerId);
        assertEquals(1, methods.size());
        return methods;
    }

    private static Button fillBilling(PaymentAccountsActivity activity, View root, String code, String name, String postalCode) {
        waitFor(() -> labelled(laidOut(root), R.string.bi_city) != null);
        Button next = find(root, v -> v instanceof Button && activity.getString(R.string.next).contentEquals(((Button) v).getText()));
        assertNotNull(next);
        typeInto(root, R.string.bi_address, "Damrak 1");
        typeInto(root, R.string.bi_postal_code, postalCode);
        typeInto(root, R.string.bi_city, "Amsterdam");
        typeInto(root, R.string.bi_email, "dana@example.com");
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
}

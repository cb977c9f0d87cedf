package com.brinobex.presentation.mobile.activity;

import static app.testing.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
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
import org.robolectric.annotation.GraphicsMode;

/**
 * Adding a payment account on the payment accounts screen (the add-card screen opens it for a
 * card that needs one), by taps and typing in the default window: the user fills the billing
 * address and picks its country, goes on to the form of the country's payment type and sends it;
 * the payment method reaches the backend stand-in.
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
        // The pattern is four digits then two capitals, so the postal code "1012LG" used by the
        // tests matches it; this country's only payment type is bankAccount.
        server.state().addCountry("NL", "Netherlands", "^\\d{4}[A-Z]{2}$", "1234AB", Collections.singletonList("bankAccount"), true, 2, 5);
        // Belgium's pattern takes four digits ("1000"), and its only payment type is creditCard,
        // so picking it leads to the card form.
        server.state().addCountry("BE", "Belgium", "^\\d{4}$", "1000", Collections.singletonList("creditCard"), true, 2, 5);
        // The IBANs typed below carry "ABNA" as their bank code, so the BIC that the test expects,
        // ABNANL2A, comes from this entry.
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
        fillBilling(activity, "NL", "Netherlands", "1012LG");

        String iban = activity.getString(R.string.rba_iban_account_number);
        Screens.waitFor(() -> Forms.scrollToField(activity, iban) != null);
        // This IBAN differs from the one typed next only in its last digit; the form marks it
        // invalid and clears the error for the other.
        Forms.typeShown(activity, iban, "NL91ABNA0417164301");
        // For this hint scrollToField returns the input layout, which holds the field's error;
        // String.valueOf turns it into the text compared.
        assertEquals(activity.getString(R.string.rba_iban_invalid), String.valueOf(((TextInputLayout) Forms.scrollToField(activity, iban)).getError()));
        Forms.typeShown(activity, iban, "NL91ABNA0417164300");
        assertNull(((TextInputLayout) Forms.scrollToField(activity, iban)).getError());
        Forms.typeShown(activity, activity.getString(R.string.rba_holder_name), "Dana Driver");
        List<JsonObject> methods = acceptTermsAndAdd(activity, R.string.rba_debit_terms_and_conditions);
        // Only the first entry is read, since acceptTermsAndAdd has already asserted that exactly
        // one method is stored.
        JsonObject bank = methods.get(0).getAsJsonObject("bankCoordinates");
        assertEquals("NL91ABNA0417164300", bank.get("iban").getAsString());
        assertEquals("ABNANL2A", bank.get("bic").getAsString());
        assertEquals("Dana Driver", bank.get("holderName").getAsString());
        // The postal code typed in fillBilling reaches the backend inside the method's billing
        // address.
        assertEquals("1012LG", methods.get(0).getAsJsonObject("billing").getAsJsonObject("billingAddress").get("postalCode").getAsString());
    }

    @Test
    public void aCreditCardIsSentEncrypted() {
        // The card is encrypted with the key of the app's manifest, the stand-in's public key.
        PaymentAccountsActivity activity = Robolectric.buildActivity(PaymentAccountsActivity.class).setup().get();
        fillBilling(activity, "BE", "Belgium", "1000");

        String number = activity.getString(R.string.rcc_credit_card_number);
        Screens.waitFor(() -> Forms.scrollToField(activity, number) != null);
        Forms.typeShown(activity, number, "4111111111111111");
        // The expiry is typed as month/year, as the field takes it.
        Forms.typeShown(activity, activity.getString(R.string.rcc_expiry_date), "03/30");
        Forms.typeShown(activity, activity.getString(R.string.rcc_cvv), "737");
        Forms.typeShown(activity, activity.getString(R.string.rcc_card_holder_name), "Dana Driver");
        List<JsonObject> methods = acceptTermsAndAdd(activity, R.string.rcc_credit_terms_conditions);
        assertEquals("creditCard", methods.get(0).get("coordinateType").getAsString());
        // Of the card number 4111111111111111, the backend holds only its last four digits,
        // "1111".
        assertEquals("1111", methods.get(0).getAsJsonObject("bankCoordinates").get("lastLetters").getAsString());
        assertEquals("Dana Driver", methods.get(0).getAsJsonObject("bankCoordinates").get("holderName").getAsString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the link is drawn where it stands on a device
    public void theTermsLinkAloneOpensTheTerms() {
        PaymentAccountsActivity activity = Robolectric.buildActivity(PaymentAccountsActivity.class).setup().get();
        fillBilling(activity, "NL", "Netherlands", "1012LG");
        String termsName = activity.getString(R.string.rba_debit_terms_and_conditions);
        // The terms sentence is a format string with the terms name put into it; the link sits on
        // that name alone.
        String terms = activity.getString(R.string.register_terms_conditions, termsName);
        // scrollTo gives null until the form has loaded, so the test waits for it, then scrolls
        // again to get the view.
        Screens.waitFor(() -> Forms.scrollTo(activity, terms) != null);
        TextView text = (TextView) Forms.scrollTo(activity, terms);
        shadowOf(activity).clearNextStartedActivities(); // the country picker's
        Forms.tapLink(text, termsName);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the terms open", opened);
        // The link starts a screen whose data is the terms URL from the app's string resources.
        assertEquals(activity.getString(R.string.terms_and_conditions_link), String.valueOf(opened.getData()));
        // A plain tap clicks the text as a whole rather than touching the link;
        // getNextStartedActivity above has already taken the terms screen, so null means this tap
        // started nothing.
        Forms.tap(text);
        assertNull("a tap beside the link opens nothing", shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Ticks the box of the terms with this name, which enables the add button, taps it and gives
     * the one method stored.
     */
    private List<JsonObject> acceptTermsAndAdd(PaymentAccountsActivity activity, int termsName) {
        View add = Forms.shown(activity, activity.getString(R.string.add_payment));
        // The add button stays disabled until the terms box is ticked.
        assertFalse(add.isEnabled());
        View terms = Forms.scrollTo(activity, activity.getString(R.string.register_terms_conditions, activity.getString(termsName)));
        int[] termsAt = new int[2];
        int[] addAt = new int[2];
        terms.getLocationInWindow(termsAt);
        add.getLocationInWindow(addAt);
        // In window coordinates, the button's top must lie at or below the bottom of the terms
        // text.
        assertTrue("the button stands below the fields", addAt[1] >= termsAt[1] + terms.getHeight());
        // The checkbox is looked for under the terms text's parent, which holds both.
        Forms.tap(find((View) terms.getParent(), v -> v instanceof CheckBox));
        Screens.waitFor(add::isEnabled);
        Forms.tap(add);
        // Adding a method finishes the screen, so the test waits for that before reading the
        // backend.
        Screens.waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        List<JsonObject> methods = server.state().paymentMethodsOf(customerId);
        assertEquals(1, methods.size());
        return methods;
    }

    /** Fills the billing form, picks its country in the country picker and goes on with Next. */
    static void fillBilling(PaymentAccountsActivity activity, String code, String name, String postalCode) {
        Screens.waitFor(() -> Forms.scrollToField(activity, activity.getString(R.string.bi_city)) != null);
        // Next is looked up once; the test later waits on this same view to become enabled.
        View next = Forms.shown(activity, activity.getString(R.string.next));
        assertNotNull(next);
        Forms.typeShown(activity, activity.getString(R.string.bi_address), "Damrak 1");
        Forms.typeShown(activity, activity.getString(R.string.bi_postal_code), postalCode);
        Forms.typeShown(activity, activity.getString(R.string.bi_city), "Amsterdam");
        Forms.typeShown(activity, activity.getString(R.string.bi_email), "dana@example.com");
        // With every text field filled, Next stays disabled because no country has been picked
        // yet.
        assertFalse(next.isEnabled());

        // Tapping the country field starts the country picker for a result; nothing is typed into
        // it.
        Forms.tap(Forms.scrollToField(activity, activity.getString(R.string.bi_country)));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SearchCountryActivity.class.getName(), pick.getComponent().getClassName());
        // -1 is Activity.RESULT_OK, and the extras hand back the code, the name and the postal
        // code example, as the picker would.
        shadowOf(activity).receiveResult(pick, -1, new Intent().putExtra("country.iso_code", code)
                .putExtra("country.display_name", name).putExtra("country.postal_code_example", postalCode));
        // Next becomes enabled once the picked country has been applied to the form.
        Screens.waitFor(next::isEnabled);
        Forms.tap(next);
    }
}

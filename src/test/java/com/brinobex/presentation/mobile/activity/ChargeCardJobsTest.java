/*
 * Tests charge-card tasks the way a user does them, through taps and typing on screens built by
 * Robolectric, against a BackendStandInServer started and signed into in signIn. Most tests reach
 * the card list via openChargeCards, which goes from MainActivity's more tab to
 * ChargeCardListActivity. They then check the outcome both on screen and through backend, which
 * reads or posts at the server with the access token the app stored. waitFor polls between steps
 * because lookups and saves finish asynchronously. cardRow and startedScreen wait for rows and
 * started screens before the next tap.
 */
package com.brinobex.presentation.mobile.activity;

import static app.testing.Screens.find;
import static app.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brinobex.businessapp.R;

import app.backend.standin.BackendStandInServer;
import app.charging.session.PaymentId;
import app.core.BusinessApplication;
import app.di.component2.AppComponent;
import app.testing.AndroidKeyStoreStandIn;
import app.testing.Forms;
import app.time.duration.Email;

import com.google.gson.JsonParser;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Charge-card jobs walked from MainActivity's more tab ("Charge cards") against the backend
 * stand-in, by taps and typing: blocking a card from its row's menu after typing the confirmation,
 * registering a recognised card from the list's last row, registering a card that needs a payment
 * account with a bank account added from the choice of accounts, the scanner's camera started on
 * the granted permission and its manual entry (frames give no number: no OCR is served) and the
 * token alert's Learn more.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brinobex.presentation.mobile.activity")
public class ChargeCardJobsTest {

    private BackendStandInServer server;
    private AppComponent app;

    @Before
    public void signIn() throws Exception {
        // Installed before the login at the end of signIn, which goes through the app's own
        // repository.
        AndroidKeyStoreStandIn.install();
        server = BackendStandInServer.start();
        server.pointAppHere();
        server.state().addUser("driver@example.com", "secret", "Dana", "Driver");
        app = ((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent;
        // A null result means the login completed with no value, the same check the other tests
        // use.
        assertNull(app.userRepositoryProvider.get().login(new Email("driver@example.com"), "secret").blockingGet());
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void aConfirmedBlockBlocksTheCardAtTheBackendAndShowsItBlocked() {
        // Only a card invoiced by its operator (one paid through a payment account) can be blocked.
        server.state().addPrintableCard("PRN-1", "RF01", "newmotion_business", "NewMotion Business", true);
        // Created over HTTP before the card, so the card can be added with this payment id.
        String paymentId = addPaymentAccount();
        app.chargeCardRepositoryProvider.get().addChargeCard("Daily card", "PRN-1", "public", new PaymentId(paymentId))
                .subscribeOn(Schedulers.io()).blockingGet();
        Activity cards = openChargeCards();

        // The row's menu offers "Block".
        View row = cardRow(cards);
        // The row's menu button is the clickable ImageView inside item_bar.
        Forms.tap(find(row.findViewById(R.id.item_bar), view -> view instanceof ImageView && view.isClickable()));
        // The menu opens as a popup window. The "Block" entry is found by its text in the latest
        // popup shown.
        View block = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                view -> view instanceof TextView && cards.getString(R.string.tokens_block).contentEquals(((TextView) view).getText()));
        // Climbs from the text to the direct child of the menu's AdapterView, the view the list
        // treats as the entry, and taps that.
        while (!(block.getParent() instanceof AdapterView)) {
            block = (View) block.getParent();
        }
        Forms.tap(block);
        // The holders' relays are shared by every card list in the process; a list left attached by an
        // earlier test may answer the tap too, so the confirmation is looked up among the dialogs.
        AlertDialog dialog = null;
        // If several showing dialogs hold the field, the last one found is used.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(R.id.block_confirm_view) != null) {
                dialog = (AlertDialog) shown;
            }
        }
        assertNotNull("the block confirmation", dialog);
        // Its buttons show their words on the white dialog, as the app's other dialogs do.
        assertNotEquals(Color.WHITE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getCurrentTextColor());
        assertNotEquals(Color.WHITE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getCurrentTextColor());
        EditText typed = dialog.findViewById(R.id.block_confirm_view);
        // A word that differs from the expected one must not confirm.
        typed.setText("blok");
        Forms.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue("a mistyped word leaves the confirmation open", dialog.isShowing());
        // The typed word is the one the confirmation compares with (lower-cased).
        typed.setText(cards.getString(R.string.tokens_block_confirm_block).toLowerCase());
        Forms.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));

        // Polls the server's token list until it reports a blocked card, then asserts the same
        // check once more.
        waitFor(() -> backend("v1/charge-tokens").contains("\"blocked\":true"));
        assertTrue(backend("v1/charge-tokens").contains("\"blocked\":true"));
        // The row's status text is read again each poll because the list rebinds after the block.
        waitFor(() -> blockedStatusShown(cards));
        assertTrue(blockedStatusShown(cards));
    }

    @Test
    public void aRecognisedCardIsRegisteredFromTheListsLastRow() throws Exception {
        // With a card already there, the list's last row registers another.
        server.state().addPrintableCard("PRN-2", "RF04", "newmotion_business", "NewMotion Business", false);
        // The second card, whose printed number is typed into the form.
        server.state().addPrintableCard("NLTNM0000003", "RF05", "newmotion_business", "NewMotion Business", false);
        app.chargeCardRepositoryProvider.get().addChargeCard("Daily card", "PRN-2", "public", null)
                .subscribeOn(Schedulers.io()).blockingGet();
        Activity cards = openChargeCards();
        // Waits for the existing card's row, so the list has loaded before scrolling to its last
        // row.
        cardRow(cards);
        Forms.scrollTo(cards, cards.getString(R.string.register_charge_card));
        Forms.tap(cards, cards.getString(R.string.register_charge_card));
        Activity add = startedScreen(cards);

        Forms.type(add, R.id.text_input_layout, "NLTNM0000003");
        String register = add.getString(R.string.register_button);
        // Register becomes usable only after the number is recognised, so this waits for it to be
        // enabled before tapping.
        Forms.tapWhenEnabled(add, register);

        // Waits on the bare number, then asserts the exact printedNumber field with the whole
        // response as the message.
        waitFor(() -> backend("v1/charge-tokens").contains("NLTNM0000003"));
        assertTrue(backend("v1/charge-tokens"), backend("v1/charge-tokens").contains("\"printedNumber\":\"NLTNM0000003\""));
        waitFor(add::isFinishing);
        assertTrue("the registered card closes the add-card screen", add.isFinishing());
    }

    @Test
    public void aCardThatNeedsAPaymentAccountIsRegisteredWithAnAccountAddedFromTheChoice() throws Exception {
        // Like the blocked card, this one is added with its last flag true, which the comments
        // here tie to needing a payment account.
        server.state().addPrintableCard("123456789", "RF02", "newmotion_business", "NewMotion Business", true);
        // The billing postal code typed later in fillBilling must match this pattern: four digits
        // then two capital letters.
        server.state().addCountry("NL", "Netherlands", "^\\d{4}[A-Z]{2}$", "1234AB", Collections.singletonList("bankAccount"), true, 2, 5);
        server.state().addBank("NL", "ABNA", "ABNANL2A");
        Activity cards = openChargeCards();
        Forms.tap(cards, cards.getString(R.string.register_charge_card));
        Activity add = startedScreen(cards);

        // A card that needs a payment account leads on to the choice of accounts; there is none yet.
        Forms.type(add, R.id.text_input_layout, "123456789");
        String addPayment = add.getString(R.string.add_payment);
        // For this card the form's button reads add_payment rather than Register, and it is tapped
        // once enabled.
        Forms.tapWhenEnabled(add, addPayment);
        waitFor(() -> Forms.shown(add, add.getString(R.string.upa_no_account_title)) != null);
        Button confirm = (Button) Forms.shown(add, add.getString(R.string.upa_configm_and_register));
        // With no account chosen, the confirm button stays disabled.
        assertFalse("confirm waits for an account", confirm.isEnabled());

        // The list's last row adds a bank account.
        Forms.scrollTo(add, addPayment);
        Forms.tap(add, addPayment);
        PaymentAccountsActivity accounts = Forms.next(add);
        // Reuses the billing steps from PaymentAccountsScreenTest.
        PaymentAccountsScreenTest.fillBilling(accounts, "NL", "Netherlands", "1012LG");
        String iban = accounts.getString(R.string.rba_iban_account_number);
        // The IBAN field is only found once the billing step has let it show.
        waitFor(() -> Forms.scrollToField(accounts, iban) != null);
        Forms.typeShown(accounts, iban, "NL91ABNA0417164300");
        Forms.typeShown(accounts, accounts.getString(R.string.rba_holder_name), "Dana Driver");
        // The terms line is a formatted string with the debit terms inserted. Its CheckBox sits in
        // the same parent.
        View terms = Forms.scrollTo(accounts, accounts.getString(R.string.register_terms_conditions,
                accounts.getString(R.string.rba_debit_terms_and_conditions)));
        Forms.tap(find((View) terms.getParent(), view -> view instanceof CheckBox));
        View addAccount = Forms.shown(accounts, addPayment);
        // Enabled only once the fields are filled and the box is ticked.
        waitFor(addAccount::isEnabled);
        Forms.tap(addAccount);
        // The accounts screen finishes after the account is saved, so the server's list below
        // holds it.
        waitFor(accounts::isFinishing);
        // The user has exactly one payment method at this point, so the first one is the new
        // account.
        String paymentId = server.state().paymentMethodsOf(server.state().user("driver@example.com").id).get(0)
                .get("paymentId").getAsString();

        // Back on the choice the new account shows without pulling the list, and is picked.
        waitFor(() -> find(add.getWindow().getDecorView(), view -> view.getId() == R.id.radio_button && view.isShown()) != null);
        View account = find(add.getWindow().getDecorView(), view -> view.getId() == R.id.radio_button && view.isShown());
        assertNotNull("the added account shows on the choice", account);
        Forms.tap(account);
        waitFor(confirm::isEnabled);
        Forms.tap(confirm);

        // The card must be registered with the id of the account just added.
        waitFor(() -> backend("v1/charge-tokens").contains(paymentId));
        assertTrue(backend("v1/charge-tokens"), backend("v1/charge-tokens").contains("\"paymentId\":\"" + paymentId + "\""));
        waitFor(add::isFinishing);
        assertTrue("the registered card closes the add-card screen", add.isFinishing());
    }

    @Test
    public void theTokenAlertsLearnMoreOpensTheMigrationPage() {
        // The alert names the user's cards that move to the other app (a Shell card).
        server.state().addPrintableCard("PRN-3", "RF03", "shell", "Shell", false);
        app.chargeCardRepositoryProvider.get().addChargeCard("Daily card", "PRN-3", "public", null)
                .subscribeOn(Schedulers.io()).blockingGet();
        // The alert screen is opened directly, with the user's single card already registered.
        Activity alert = Robolectric.buildActivity(NewAlertActivity.class).setup().get();
        // A tap on the words lands on the clickable view under them.
        Forms.tap(alert, alert.getString(R.string.migration_learn_more));

        // Null when the tap started nothing, which the next assertion reports.
        Intent opened = shadowOf(alert).getNextStartedActivity();
        assertNotNull("a page opened", opened);
        // Compared as a string because the intent's data is a Uri.
        assertEquals(alert.getString(R.string.migration_learn_more_url_shell_recharge), String.valueOf(opened.getData()));
    }

    @Test
    public void theScannerRunsTheCameraAndItsManualEntryOpensTheAddCardForm() {
        // Granted before the scanner is built, so the activity finds the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers camera 0 as back-facing so the scanner has a back camera to open.
        ShadowCamera.addCameraInfo(0, back);
        ScanChargeCardActivity scan = Robolectric.buildActivity(ScanChargeCardActivity.class).setup().get();
        // The system creates the preview's surface once the window shows.
        SurfaceView surface = find(scan.getWindow().getDecorView(), v -> v instanceof SurfaceView);
        // Waits until the activity has created cameraSource, so the surface callbacks below have a
        // camera to start.
        waitFor(() -> scan.cameraSource != null);
        // Calls every registered surfaceCreated, which is the call the comment above says the
        // system makes.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        assertTrue("the camera runs", scan.cameraSource.isRunning());
        Forms.tap(scan, scan.getString(R.string.tokens_scan_enter_manual));

        // One-element array so the lambda can keep the intent. Each poll consumes an intent, so
        // earlier starts of other screens are skipped until AddChargeCardActivity's arrives.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(scan).getNextStartedActivity()) != null
                && AddChargeCardActivity.class.getName().equals(started[0].getComponent().getClassName()));
        assertEquals(AddChargeCardActivity.class.getName(), started[0].getComponent().getClassName());
    }

    /** A bank account of the signed-in user at the stand-in; its payment id. */
    private String addPaymentAccount() {
        // Posts the account as the signed-in user. The IBAN matches the one the UI test types, and
        // the answer's paymentId is returned.
        return JsonParser.parseString(backend("v1/customers/" + server.state().user("driver@example.com").id
                + "/payment-methods", "{\"coordinateType\":\"nationalAccount\",\"bankCoordinates\":"
                + "{\"iban\":\"NL91ABNA0417164300\",\"holderName\":\"Dana Driver\"},\"description\":\"Bank account\","
                + "\"billing\":{\"email\":\"driver@example.com\",\"billingAddress\":{\"country\":\"NL\",\"city\":\"Amsterdam\","
                + "\"postalCode\":\"1011AA\",\"combinedAddress\":\"Main 1, 1011AA Amsterdam\"}}}"))
                .getAsJsonObject().get("paymentId").getAsString();
    }

    /** The screen that the activity starts next, once it starts it. */
    private static Activity startedScreen(Activity from) throws ClassNotFoundException {
        // Peeking does not consume the intent, so Forms.next can still take it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Forms.next(from);
    }

    /** What the stand-in answers the signed-in user for this path. */
    private String backend(String path) {
        return backend(path, null);
    }

    /** Posts the JSON body (or gets, without one) at the stand-in as the signed-in user. */
    private String backend(String path, String body) {
        // The stored token is read afresh on every call.
        String token = JsonParser.parseString(app.preferencesProvider.get().getString("com.brinobex.businessapp.key.token", null))
                .getAsJsonObject().get("access").getAsString();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path)
                .header("Authorization", "Bearer " + token)
                .method(body == null ? "GET" : "POST", body == null ? null : RequestBody.create(MediaType.parse("application/json"), body))
                .build()).execute()) {
            // The body is returned whatever the status code. Callers check its contents.
            return response.body().string();
        } catch (IOException e) {
            // Turns I/O failure into an AssertionError, so callers inside waitFor lambdas need no
            // checked exception.
            throw new AssertionError(e);
        }
    }

    private boolean blockedStatusShown(Activity cards) {
        // The status text of the first card row, compared with the blocked wording.
        TextView status = cardRow(cards).findViewById(R.id.txt_card_type);
        return cards.getString(R.string.tokens_block_status).contentEquals(status.getText());
    }

    /** Opens the more tab's "Charge cards" entry and the screen it starts. */
    private Activity openChargeCards() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigation.setSelectedItemId(R.id.more);
        // Idles the main looper so the more tab's entries exist before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        Forms.tap(main, main.getString(R.string.charge_card_list_title));
        // A user without cards is also offered the onboarding screen, and the start asks for the
        // location; the list is the one tapped.
        Intent[] started = new Intent[1];
        // Each poll consumes one started intent. Starts of other screens are passed over until the
        // list's intent arrives.
        waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null && started[0].getComponent() != null
                && ChargeCardListActivity.class.getName().equals(started[0].getComponent().getClassName()));
        assertEquals(ChargeCardListActivity.class.getName(), started[0].getComponent().getClassName());
        // The list is built from the intent MainActivity started, so it gets that intent's extras.
        return Robolectric.buildActivity(ChargeCardListActivity.class, started[0]).setup().get();
    }

    /** The first card row of the list once it shows. */
    private static View cardRow(Activity cards) {
        // Waits for a visible status view. The lookup below then takes the first txt_card_type
        // view, visible or not.
        waitFor(() -> find(cards.getWindow().getDecorView(), view -> view.getId() == R.id.txt_card_type && view.isShown()) != null);
        View status = find(cards.getWindow().getDecorView(), view -> view.getId() == R.id.txt_card_type);
        assertNotNull("a card row", status);
        // The status view's parent is taken as the card row.
        return (View) status.getParent();
    }
}

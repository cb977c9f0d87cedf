package com.brinobex.presentation.mobile.activity;

import static app.testing.Screens.find;
import static app.testing.Screens.laidOut;
import static app.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.brinobex.businessapp.R;

import app.backend.standin.BackendStandInServer;
import app.business.items.MoreMenuItem;
import app.charging.session.PaymentId;
import app.core.BusinessApplication;
import app.di.component2.AppComponent;
import app.testing.AndroidKeyStoreStandIn;
import app.time.duration.Email;
import app.ui.adapter.CompositeAdapter;

import com.google.gson.JsonParser;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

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
 * stand-in: blocking a card from its row's menu after typing the confirmation, registering a card
 * that needs a payment account with the chosen account, the scanner's camera started on the granted
 * permission and its manual entry (frames give no number: no OCR is served) and the token alert's
 * Learn more.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brinobex.presentation.mobile.activity")
public class ChargeCardJobsTest {

    private BackendStandInServer server;
    private AppComponent app;

    @Before
    public void signIn() throws Exception {
        AndroidKeyStoreStandIn.install();
        server = BackendStandInServer.start();
        server.pointAppHere();
        server.state().addUser("driver@example.com", "secret", "Dana", "Driver");
        app = ((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent;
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
        String paymentId = addPaymentAccount();
        app.chargeCardRepositoryProvider.get().addChargeCard("Daily card", "PRN-1", "public", new PaymentId(paymentId))
                .subscribeOn(Schedulers.io()).blockingGet();
        Activity cards = openChargeCards();

        View row = cardRow(cards);
        ((Toolbar) row.findViewById(R.id.item_bar)).getMenu().performIdentifierAction(R.id.action_block, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The holders' relays are shared by every card list in the process; a list left attached by an
        // earlier test may answer the tap too, so the confirmation is looked up among the dialogs.
        AlertDialog dialog = null;
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(R.id.block_confirm_view) != null) {
                dialog = (AlertDialog) shown;
            }
        }
        assertNotNull("the block confirmation", dialog);
        EditText typed = dialog.findViewById(R.id.block_confirm_view);
        typed.setText("blok");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue("a mistyped word leaves the confirmation open", dialog.isShowing());
        // The typed word is the one the confirmation compares with (lower-cased).
        typed.setText(cards.getString(R.string.tokens_block_confirm_block).toLowerCase());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        waitFor(() -> backend("v1/charge-tokens").contains("\"blocked\":true"));
        assertTrue(backend("v1/charge-tokens").contains("\"blocked\":true"));
        waitFor(() -> blockedStatusShown(cards));
        assertTrue(blockedStatusShown(cards));
    }

    @Test
    public void aCardThatNeedsAPaymentAccountIsRegisteredWithTheChosenAccount() {
        server.state().addPrintableCard("123456789", "RF02", "newmotion_business", "NewMotion Business", true);
        String paymentId = addPaymentAccount();
        Activity cards = openChargeCards();
        waitFor(() -> button(cards, R.string.register_charge_card) != null);
        button(cards, R.string.register_charge_card).performClick();
        waitFor(() -> shadowOf(cards).peekNextStartedActivity() != null);
        Activity add = Robolectric.buildActivity(AddChargeCardActivity.class, shadowOf(cards).getNextStartedActivity()).setup().get();

        ((EditText) add.findViewById(R.id.charge_card_number)).setText("123456789");
        waitFor(() -> ((TextView) add.findViewById(R.id.provider_text)).getText().length() > 0, 15_000);
        button(add, R.string.register_button).performClick();
        waitFor(() -> find(laidOut(add.getWindow().getDecorView()), view -> view.getId() == R.id.radio_button) != null);
        View account = find(laidOut(add.getWindow().getDecorView()), view -> view.getId() == R.id.radio_button);
        if (!((android.widget.RadioButton) account).isChecked()) {
            ((View) account.getParent()).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        button(add, R.string.upa_configm_and_register).performClick();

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
        Activity alert = Robolectric.buildActivity(NewAlertActivity.class).setup().get();
        String learnMore = alert.getString(R.string.migration_learn_more);
        waitFor(() -> find(laidOut(alert.getWindow().getDecorView()), view -> view instanceof TextView
                && learnMore.contentEquals(((TextView) view).getText())) != null);

        // A tap on the words lands on the clickable view under them.
        View tapped = find(alert.getWindow().getDecorView(), view -> view instanceof TextView && learnMore.contentEquals(((TextView) view).getText()));
        while (!tapped.isClickable()) {
            tapped = (View) tapped.getParent();
        }
        tapped.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(alert).getNextStartedActivity();
        assertNotNull("a page opened", opened);
        assertEquals(alert.getString(R.string.migration_learn_more_url_shell_recharge), String.valueOf(opened.getData()));
    }

    @Test
    public void theScannerRunsTheCameraAndItsManualEntryOpensTheAddCardForm() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ScanChargeCardActivity scan = Robolectric.buildActivity(ScanChargeCardActivity.class).setup().get();
        // The system creates the preview's surface once the window shows.
        SurfaceView surface = find(laidOut(scan.getWindow().getDecorView()), v -> v instanceof SurfaceView);
        waitFor(() -> scan.cameraSource != null);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        assertTrue("the camera runs", scan.cameraSource.isRunning());
        waitFor(() -> button(scan, R.string.tokens_scan_enter_manual) != null);
        button(scan, R.string.tokens_scan_enter_manual).performClick();

        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(scan).getNextStartedActivity()) != null
                && AddChargeCardActivity.class.getName().equals(started[0].getComponent().getClassName()));
        assertEquals(AddChargeCardActivity.class.getName(), started[0].getComponent().getClassName());
    }

    /** A bank account of the signed-in user at the stand-in; its payment id. */
    private String addPaymentAccount() {
        return JsonParser.parseString(backend("v1/customers/" + server.state().user("driver@example.com").id
                + "/payment-methods", "{\"coordinateType\":\"nationalAccount\",\"bankCoordinates\":"
                + "{\"iban\":\"NL91ABNA0417164300\",\"holderName\":\"Dana Driver\"},\"description\":\"Bank account\","
                + "\"billing\":{\"email\":\"driver@example.com\",\"billingAddress\":{\"country\":\"NL\",\"city\":\"Amsterdam\","
                + "\"postalCode\":\"1011AA\",\"combinedAddress\":\"Main 1, 1011AA Amsterdam\"}}}"))
                .getAsJsonObject().get("paymentId").getAsString();
    }

    /** The shown button with this text, or null. */
    private static View button(Activity activity, int text) {
        String label = activity.getString(text);
        return find(laidOut(activity.getWindow().getDecorView()), view -> view instanceof TextView
                && view.isShown() && label.contentEquals(((TextView) view).getText()));
    }

    /** What the stand-in answers the signed-in user for this path. */
    private String backend(String path) {
        return backend(path, null);
    }

    /** Posts the JSON body (or gets, without one) at the stand-in as the signed-in user. */
    private String backend(String path, String body) {
        String token = JsonParser.parseString(app.preferencesProvider.get().getString("com.brinobex.businessapp.key.token", null))
                .getAsJsonObject().get("access").getAsString();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path)
                .header("Authorization", "Bearer " + token)
                .method(body == null ? "GET" : "POST", body == null ? null : RequestBody.create(MediaType.parse("application/json"), body))
                .build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private boolean blockedStatusShown(Activity cards) {
        TextView status = cardRow(cards).findViewById(R.id.txt_card_type);
        return cards.getString(R.string.tokens_block_status).contentEquals(status.getText());
    }

    /** Opens the more tab's "Charge cards" entry and the screen it starts. */
    private Activity openChargeCards() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigation.setSelectedItemId(R.id.more);
        shadowOf(Looper.getMainLooper()).idle();
        String title = main.getString(R.string.charge_card_list_title);
        RecyclerView menu = find(laidOut(main.getWindow().getDecorView()), view -> view instanceof RecyclerView
                && ((RecyclerView) view).getAdapter() instanceof CompositeAdapter
                && ((CompositeAdapter) ((RecyclerView) view).getAdapter()).delegate.items.stream()
                .anyMatch(item -> item instanceof MoreMenuItem && title.equals(((MoreMenuItem) item).title)));
        View entry = find(menu, view -> view instanceof TextView && title.contentEquals(((TextView) view).getText()));
        while (entry.getParent() != menu) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        // A user without cards is also offered the onboarding screen, and the start asks for the
        // location; the list is the one tapped.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null && started[0].getComponent() != null
                && ChargeCardListActivity.class.getName().equals(started[0].getComponent().getClassName()));
        assertEquals(ChargeCardListActivity.class.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(ChargeCardListActivity.class, started[0]).setup().get();
    }

    /** The first card row of the list once it shows. */
    private static View cardRow(Activity cards) {
        waitFor(() -> find(laidOut(cards.getWindow().getDecorView()), view -> view.getId() == R.id.txt_card_type) != null);
        View status = find(laidOut(cards.getWindow().getDecorView()), view -> view.getId() == R.id.txt_card_type);
        assertNotNull("a card row", status);
        return (View) status.getParent();
    }
}

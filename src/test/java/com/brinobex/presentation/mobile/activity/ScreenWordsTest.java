package com.brinobex.presentation.mobile.activity;

import static app.testing.Screens.find;
import static app.testing.Screens.tapMenu;
import static app.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.backend.standin.BackendStandInServer;
import app.business.items.MoreMenuItem;
import app.charging.session.PaymentId;
import app.core.BusinessApplication;
import app.di.component2.AppComponent;
import app.hc.main.HcMainActivity;
import app.testing.AndroidKeyStoreStandIn;
import app.testing.Forms;
import app.time.duration.AvaId;
import app.time.duration.Email;
import app.time.duration.SessionId;
import app.ui.adapter.CompositeAdapter;

import com.app.domain.model.CurrentSessionIdEvent;
import com.brinobex.businessapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Views that a user reads before tapping: each screen family, reached from MainActivity or
 * HcMainActivity (or as the app opens it from a link or a notification), shows the words of its
 * titles, buttons, boxes and radios, and its views don't sit on one another. The block dialog
 * takes the word it asks the user to type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brinobex.presentation.mobile.activity")
public class ScreenWordsTest {

    private BackendStandInServer server;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        server = BackendStandInServer.start();
        server.pointAppHere();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void theFeedbackScreensNameTheirButtons() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The more-tab row only records the intent, so the test builds FeedbackActivity from that
        // intent itself.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                openFromMoreTab(main, R.string.hc_feedback)).setup().get();
        shows(feedback, R.id.title, R.string.ask_feedback_message);
        shows(feedback, R.id.positive_button, R.string.ask_feedback_positive);
        shows(feedback, R.id.negative_button, R.string.ask_feedback_negative);
        shows(feedback, R.id.suggestion_button, R.string.feedback_suggestion);
        // All four views of the first question must have a height and lie apart from one another.
        apart(feedback, R.id.title, R.id.positive_button, R.id.negative_button, R.id.suggestion_button);

        // "Yes": the rating question, whose "Sure" opens the store listing.
        Forms.tap(feedback.findViewById(R.id.positive_button));
        // After "Yes" the same views are reused with new words, so ids stay the same while the
        // texts change.
        shows(feedback, R.id.title, R.string.rate_question_android);
        shows(feedback, R.id.negative_button, R.string.sure);
        shows(feedback, R.id.positive_button, R.string.no_thanks);
        apart(feedback, R.id.title, R.id.negative_button, R.id.positive_button);
        // On the rating question the negative button carries "Sure", so tapping it must start the
        // store listing.
        Forms.tap(feedback.findViewById(R.id.negative_button));
        // getNextStartedActivity consumes the recorded intent, and its data string must equal the
        // store link resource exactly.
        assertEquals(feedback.getString(R.string.app_store_link), shadowOf(feedback).getNextStartedActivity().getDataString());

        // Back, then "Not really": the feedback question.
        feedback.getOnBackPressedDispatcher().onBackPressed();
        // Runs the back press's queued work, so the first question is back before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
        // On the first question again, the negative button is "Not really", which leads to the
        // feedback question.
        Forms.tap(feedback.findViewById(R.id.negative_button));
        shows(feedback, R.id.title, R.string.feedback_question);
        shows(feedback, R.id.positive_button, R.string.sure);
        shows(feedback, R.id.negative_button, R.string.no_thanks);
        apart(feedback, R.id.title, R.id.positive_button, R.id.negative_button);
    }

    @Test
    public void theAccountScreensNameTheirButtonsAndBoxes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // While signed out the more tab's first row reads "Log in", and it must open
        // AddAccountActivity.
        Intent signUp = openFromMoreTab(main, R.string.log_in);
        assertEquals(AddAccountActivity.class.getName(), signUp.getComponent().getClassName());
        AddAccountActivity intro = Robolectric.buildActivity(AddAccountActivity.class, signUp).setup().get();
        // The intro's buttons are not there right after setup(), so the test polls for them before
        // reading their texts.
        waitFor(() -> intro.findViewById(R.id.intro_log_in) != null);
        shows(intro, R.id.intro_create_account, R.string.onb_create_account);
        shows(intro, R.id.intro_log_in, R.string.log_in);
        apart(intro, R.id.on_boarding_pager, R.id.intro_create_account, R.id.intro_log_in);

        Forms.tap(intro.findViewById(R.id.intro_log_in));
        // LoginActivity is built from the intent that the intro's log-in tap recorded.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(intro).getNextStartedActivity()).setup().get();
        // The forgot-password and sign-in buttons are found by their label, not by id: the first
        // Button in the window whose text equals the string.
        Button forgot = find(login.getWindow().getDecorView(), view -> view instanceof Button
                && login.getString(R.string.onb_forgot_password).contentEquals(((Button) view).getText()));
        assertNotNull("the forgot-password button", forgot);
        View signIn = find(login.getWindow().getDecorView(), view -> view instanceof Button
                && login.getString(R.string.onb_sign_in).contentEquals(((Button) view).getText()));
        assertNotNull("the sign-in button", signIn);
        // Only the form and the action area as a whole are checked for overlap here.
        apart(login, R.id.login_form, R.id.login_action);

        // The confirm link of the sign-up mail opens the password step; its button leads to the
        // legal step.
        AddAccountActivity link = Robolectric.buildActivity(AddAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddAccountActivity.class)
                        .putExtra("com.brinobex.presentation.mobile.activity.EXTRA_ACTIVATION_CODE", "code-1")).setup().get();
        // The password step's field is the first EditText in the window, and the test waits until
        // one exists.
        waitFor(() -> find(link.getWindow().getDecorView(), view -> view instanceof EditText) != null);
        ((EditText) find(link.getWindow().getDecorView(), view -> view instanceof EditText)).setText("Abcdef1!");
        // Lets the main looper handle the typed text before the save button is looked up and
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // tapButton fails with the button's word if no shown Button carries it.
        tapButton(link, R.string.onb_save_password);
        // The legal step follows the saved password, and its views are looked up only once
        // legal_terms exists.
        waitFor(() -> link.findViewById(R.id.legal_terms) != null);
        shows(link, R.id.legal_terms, R.string.onb_accept_terms);
        shows(link, R.id.legal_privacy, R.string.onb_accept_privacy);
        shows(link, R.id.legal_marketing, R.string.onb_marketing_opt_in);
        apart(link, R.id.account_legal_title, R.id.account_legal_message, R.id.legal_terms, R.id.legal_privacy,
                R.id.legal_marketing, R.id.legal_action);
    }

    @Test
    public void theSettingsNameTheirUnitsAndKeepTheEstimatedPriceRowApart() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                openFromMoreTab(main, R.string.settings)).setup().get();
        // The user looks further down the list to the estimated-price row.
        String estimatedPrices = settings.getResources().getStringArray(R.array.settings_strings)[4];
        // scrollTo is retried until the row is brought into the list and found, since rows further
        // down may not yet be laid out.
        waitFor(() -> Forms.scrollTo(settings, estimatedPrices) != null);
        // The unit radios are checked after the scroll, in the same laid-out list.
        shows(settings, R.id.radio_btn_kilometers, R.string.settings_kilometers);
        shows(settings, R.id.radio_btn_miles, R.string.settings_miles);
        // The estimated-price row: its title beside its switch, the footer below them.
        View row = settings.findViewById(R.id.estimated_price_row);
        // A Switch is itself a TextView, so it is excluded and the first other TextView in the row
        // is taken as the title.
        TextView title = find(row, view -> view instanceof TextView && !(view instanceof android.widget.Switch));
        // The footer is the first TextView that sits directly beside the row, that is, whose
        // parent is the row's parent.
        TextView footer = find((View) row.getParent(), view -> view instanceof TextView && view.getParent() == row.getParent());
        // The row's title must equal the fifth entry of settings_strings, the same string the
        // scroll looked for.
        assertEquals(estimatedPrices, title.getText().toString());
        // No vehicle is seeded in this test, so the footer must show its no-vehicle text.
        assertEquals(settings.getString(R.string.settings_estimated_prices_footer_no_vehicle), footer.getText().toString());
        // Uses the View overload of apart, since the title and footer have no ids of their own.
        apart(settings, title, settings.findViewById(R.id.estimated_price_switch), footer);
    }

    @Test
    public void theVehicleScreensNameTheirButtons() {
        // The component is read before MainActivity exists, so the login below goes through the
        // same repositories the screens use.
        AppComponent app = ((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent;
        server.state().addUser("driver@example.com", "secret", "Dana", "Driver");
        server.state().addEdition(server.state().addVehicleType(7, "Brand", "Model", 60.0), 3, "Long Range");
        // The login happens before MainActivity is built, so the more tab starts out for a
        // signed-in user.
        app.userRepositoryProvider.get().login(new Email("driver@example.com"), "secret").blockingGet();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The signed-in user's row of the more tab opens My vehicles; its add action the set-up.
        openFromMoreTab(main, R.string.settings);
        // The earlier call already shows the more tab; its menu is the RecyclerView whose adapter
        // is a CompositeAdapter.
        CompositeAdapter menu = (CompositeAdapter) ((RecyclerView) find(main.getWindow().getDecorView(),
                view -> view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof CompositeAdapter)).getAdapter();
        // The first menu row reads "Log in" until the signed-in user's row has loaded, so the test
        // waits for its title to change.
        waitFor(() -> !main.getString(R.string.log_in).equals(((MoreMenuItem) menu.delegate.getItem(0)).title));
        // The more tab is opened by that row's current title, whatever name it shows for the user.
        MyVehicleActivity vehicles = Robolectric.buildActivity(MyVehicleActivity.class,
                openFromMoreTab(main, ((MoreMenuItem) menu.delegate.getItem(0)).title)).setup().get();
        tapMenu(vehicles, R.string.add_vehicle);
        // The add action starts the set-up screen, and the test waits until that start is
        // recorded.
        waitFor(() -> shadowOf(vehicles).peekNextStartedActivity() != null);
        SetupVehicleActivity setup = Robolectric.buildActivity(SetupVehicleActivity.class,
                shadowOf(vehicles).getNextStartedActivity()).setup().get();
        waitFor(() -> setup.findViewById(R.id.add_vehicle_select) != null);
        // Once it has been shown, the select button must carry the add-vehicle word.
        shows(setup, R.id.add_vehicle_select, R.string.add_vehicle);

        // Tapping select brings up the list with the report-missing-vehicle button, which comes
        // later, so the test waits for it.
        Forms.tap(setup.findViewById(R.id.add_vehicle_select));
        waitFor(() -> button(setup, R.string.report_missing_vehicle) != null);
        View report = button(setup, R.string.report_missing_vehicle);
        // The question is the text view with id text inside the report button's parent.
        TextView question = ((View) report.getParent()).findViewById(R.id.text);
        assertEquals(setup.getString(R.string.missing_vehicle_question), question.getText().toString());
        // The question and the report button must not overlap.
        apart(setup, question, report);
        Forms.tap(report);
        waitFor(() -> shadowOf(setup).peekNextStartedActivity() != null);
        // The report button must start ReportMissingVehicleActivity.
        assertEquals(ReportMissingVehicleActivity.class.getName(),
                shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLocationPageNamesItsReportButton() {
        // The location's id 7 is the one the page below asks for with AvaId 7L; without it the
        // page has nothing to show.
        server.state().addLocation(7, 52.37, 4.89, "Main 1", "1011AA", "Amsterdam", "NLD", "Type2", 400, 32, 0.30, "NL*ABC*E1");
        // As MainActivity opens the page of a listed location.
        DetailLocationActivity page = Robolectric.buildActivity(DetailLocationActivity.class,
                DetailLocationActivity.createIntent(RuntimeEnvironment.getApplication(), new AvaId(7L))).setup().get();
        // The user looks further down the page to the report button.
        waitFor(() -> Forms.scrollTo(page, page.getString(R.string.report_problem)) != null);
        // After the scroll has found it, the report view must carry exactly the report-problem
        // word.
        shows(page, R.id.report_problem, R.string.report_problem);

        Forms.tap(page.findViewById(R.id.report_problem));
        // The tap starts ChargePointFeedbackActivity; the test waits until the start is recorded
        // and checks the class.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(ChargePointFeedbackActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCardActivationReminderSaysWhatToDo() {
        // As the reminder notification opens it.
        RememberActivationCardActivity reminder = Robolectric.buildActivity(RememberActivationCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RememberActivationCardActivity.class)
                        .putExtra("extra_notification_reference", 2).putExtra("extra_request_code", 7)).setup().get();
        // The reminder's title and message views must show the notification's title and message
        // strings.
        shows(reminder, R.id.textView9, R.string.tokens_remember_notification_title);
        shows(reminder, R.id.textView11, R.string.tokens_remember_notification_message);
        // The activate action is a TextView, not a Button, so it is found by its text among all
        // TextViews.
        View activate = find(reminder.getWindow().getDecorView(), view -> view instanceof TextView
                && reminder.getString(R.string.register_charge_card).contentEquals(((TextView) view).getText()));
        Button skip = button(reminder, R.string.skip_for_now);
        assertNotNull(activate);
        assertNotNull(skip);
        // Title, message and both actions must lie apart, each with a height.
        apart(reminder, reminder.findViewById(R.id.textView9), reminder.findViewById(R.id.textView11), activate, skip);

        // Activate must start the card scan screen; the recorded intent is consumed here.
        Forms.tap(activate);
        assertEquals(ScanChargeCardActivity.class.getName(),
                shadowOf(reminder).getNextStartedActivity().getComponent().getClassName());
        // Skip starts nothing and only finishes the reminder.
        Forms.tap(skip);
        assertTrue(reminder.isFinishing());
    }

    @Test
    public void theHomeChargerMoreTabNamesItsSignOutRow() {
        HcMainActivity host = Robolectric.buildActivity(HcMainActivity.class).setup().get();
        // Opens the home-charger host's more tab, whose sign-out row is further down the list.
        Forms.tap(host, host.getString(R.string.hc_tab_more));
        // The user looks down the tab to the sign-out row and taps it.
        waitFor(() -> Forms.scrollTo(host, host.getString(R.string.sign_out)) != null);
        // Sign out first asks for confirmation, so the test checks the message of the latest alert
        // dialog.
        Forms.tap(host, host.getString(R.string.sign_out));
        assertEquals(host.getString(R.string.logout_message),
                shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void theBlockDialogTakesTheWordItAsksFor() throws Exception {
        AppComponent app = ((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent;
        // The id of the added user fills the customer segment of the payment-methods URL below.
        String customer = server.state().addUser("driver@example.com", "secret", "Dana", "Driver").id;
        // A card invoiced by the operator, the kind the app can block; it is added with a bank account.
        server.state().addPrintableCard("PRN-1", "RF01", "newmotion_business", "NewMotion Business", true);
        // The login stores the token JSON in preferences, and its access field authorises the
        // direct backend call.
        app.userRepositoryProvider.get().login(new Email("driver@example.com"), "secret").blockingGet();
        String token = app.preferencesProvider.get().getString("com.brinobex.businessapp.key.token", null);
        String access = com.google.gson.JsonParser.parseString(token).getAsJsonObject().get("access").getAsString();
        // Request body for a national bank account held in the user's name.
        String account = "{\"coordinateType\":\"nationalAccount\",\"bankCoordinates\":{\"iban\":\"NL91ABNA0417164300\",\"holderName\":\"Dana Driver\"}}";
        String paymentId;
        try (okhttp3.Response added = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.baseUrl() + "v1/customers/" + customer + "/payment-methods").header("Authorization", "Bearer " + access)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json"), account)).build()).execute()) {
            paymentId = com.google.gson.JsonParser.parseString(added.body().string()).getAsJsonObject().get("paymentId").getAsString();
        }
        // The card is added on the io scheduler rather than on the test's thread, and blockingGet
        // waits until it is stored.
        app.chargeCardRepositoryProvider.get().addChargeCard("Daily card", "PRN-1", "public", new PaymentId(paymentId))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
        ChargeCardListActivity cards = Robolectric.buildActivity(ChargeCardListActivity.class,
                ChargeCardListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The user opens the card row's menu and taps "Block".
        waitFor(() -> find(cards.getWindow().getDecorView(), view -> view.getId() == R.id.item_bar && view.isShown()) != null);
        // Only a shown item_bar counts, so the bar of the card's visible row is used.
        View bar = find(cards.getWindow().getDecorView(), view -> view.getId() == R.id.item_bar && view.isShown());
        assertNotNull("the card row's bar", bar);
        // The row's menu opens from the bar's clickable ImageView as a popup window.
        Forms.tap(find(bar, view -> view instanceof android.widget.ImageView && view.isClickable()));
        // The Block entry is found by text inside the latest popup's content view.
        View block = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                view -> view instanceof TextView && cards.getString(R.string.tokens_block).contentEquals(((TextView) view).getText()));
        assertNotNull("the menu's Block", block);
        // Climbs from the text to the row that is a direct child of the AdapterView, since the tap
        // must land on the list item the AdapterView takes clicks for.
        while (!(block.getParent() instanceof android.widget.AdapterView)) {
            block = (View) block.getParent();
        }
        Forms.tap(block);

        // Among all shown dialogs the last one holding block_confirm_view is taken as the block
        // dialog.
        androidx.appcompat.app.AlertDialog dialog = null;
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            dialog = shown.findViewById(R.id.block_confirm_view) != null ? (androidx.appcompat.app.AlertDialog) shown : dialog;
        }
        assertNotNull("the block dialog", dialog);
        String word = cards.getString(R.string.tokens_block_confirm_block);
        TextView asks = dialog.findViewById(R.id.block_message_view);
        // The message must contain the confirm word, and the message text is used as the failure
        // text.
        assertTrue(asks.getText().toString(), asks.getText().toString().contains(word));
        ((EditText) dialog.findViewById(R.id.block_confirm_view)).setText(word);
        // With the asked word typed in, the positive button must close the dialog.
        Forms.tap(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertFalse(dialog.isShowing());
    }

    /** The filter button of the shown tab carries its word on its face. */
    private static void filterButtonNamed(MainActivity main) {
        // Finds the shown filter button of the current tab; hidden copies on other tabs are
        // skipped.
        View button = find(main.getWindow().getDecorView(), view -> view.getId() == R.id.filter_button && view.isShown());
        // The word is a shown TextView beside the button, under the same parent, whose text equals
        // the filter string.
        TextView word = find((View) button.getParent(), view -> view instanceof TextView && view.isShown()
                && main.getString(R.string.filter).contentEquals(((TextView) view).getText()));
        assertNotNull("the filter button's word", word);
        // Both views are placed in window coordinates. Example: a button at (10,20) of 100 by 40
        // has face (10,20,110,60); a word at (30,30) of 50 by 20 has box (30,30,80,50), which lies
        // inside the face.
        int[] at = new int[2];
        button.getLocationInWindow(at);
        Rect face = new Rect(at[0], at[1], at[0] + button.getWidth(), at[1] + button.getHeight());
        word.getLocationInWindow(at);
        assertTrue("the word on the button", face.contains(new Rect(at[0], at[1], at[0] + word.getWidth(), at[1] + word.getHeight())));
    }

    @Test
    public void theMapTabsSessionBannerNamesItsButtonAndStandsApartFromTheSearchBarAndTheFilterButton() throws Exception {
        AppComponent app = ((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent;
        server.state().addUser("driver@example.com", "secret", "Dana", "Driver");
        // A card without a payment id is enough here, since this test only follows a session and
        // blocks nothing.
        server.state().addPrintableCard("PRN-1", "RF01", "newmotion_business", "NewMotion Business", false);
        server.state().addLocation(7, 52.37, 4.89, "Main 1", "1011AA", "Amsterdam", "NLD", "Type2", 400, 32, 0.30, "NL*ABC*E1");
        app.userRepositoryProvider.get().login(new Email("driver@example.com"), "secret").blockingGet();
        app.chargeCardRepositoryProvider.get().addChargeCard("Daily card", "PRN-1", "public", null)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
        // A session runs at the backend and the app follows it, as after a start.
        String token = app.preferencesProvider.get().getString("com.brinobex.businessapp.key.token", null);
        String access = com.google.gson.JsonParser.parseString(token).getAsJsonObject().get("access").getAsString();
        String sessionId;
        try (okhttp3.Response started = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.baseUrl() + "v1/sessions").header("Authorization", "Bearer " + access)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json"),
                        "{\"evseId\":\"NL*ABC*E1\",\"emaId\":\"NEWMOTION_BUSINESS-RF01\"}")).build()).execute()) {
            sessionId = com.google.gson.JsonParser.parseString(started.body().string()).getAsJsonObject().get("sessionId").getAsString();
        }
        // Tells the app's current-session repository to follow the started session, as the app
        // does after a start; blockingAwait waits until it is stored.
        app.currentSessionRepositoryProvider.get().update(new CurrentSessionIdEvent.Updated(new SessionId(sessionId))).blockingAwait();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The filter button is checked first on the tab MainActivity opens with, before the map
        // tab is chosen.
        waitFor(() -> main.findViewById(R.id.filter_button) != null && main.findViewById(R.id.filter_button).isShown());
        filterButtonNamed(main);
        Forms.tap(main, main.getString(R.string.tab_map));
        // The session banner shows only after the followed session has loaded, so the test waits
        // for its Details button.
        waitFor(() -> main.findViewById(R.id.session_detail) != null && main.findViewById(R.id.session_detail).isShown());
        shows(main, R.id.session_detail, R.string.details);
        // The banner is the parent of the Details button; its first child and the button are
        // checked against the search bar and filter button.
        View banner = (View) main.findViewById(R.id.session_detail).getParent();
        View search = find(main.getWindow().getDecorView(), view -> view.getId() == R.id.search_container && view.isShown());
        View filter = find(main.getWindow().getDecorView(), view -> view.getId() == R.id.filter_button && view.isShown());
        apart(main, ((android.view.ViewGroup) banner).getChildAt(0), main.findViewById(R.id.session_detail), search, filter);
        // Checks again with the banner shown, so the banner must not push the word off the filter
        // button.
        filterButtonNamed(main);

        // Details opens the followed session.
        shadowOf(main).clearNextStartedActivities();
        // Recorded starts are cleared first, so the start seen after the tap is the one from
        // Details.
        Forms.tap(main.findViewById(R.id.session_detail));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(ActiveSessionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the more tab's entry with this title and gives the intent of the screen it opens. */
    static Intent openFromMoreTab(MainActivity main, int title) {
        // Resolves the title resource to its string and opens the row with that title.
        return openFromMoreTab(main, main.getString(title));
    }

    static Intent openFromMoreTab(MainActivity main, String title) {
        // Shows the more tab, then clears recorded starts, so the returned intent can only come
        // from the row tap.
        Forms.tap(main, main.getString(R.string.tab_more));
        shadowOf(main).clearNextStartedActivities();
        // Rows further down may not be laid out yet, so scrollTo is retried until the title is
        // found.
        waitFor(() -> Forms.scrollTo(main, title) != null);
        Forms.tap(main, title);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Consumes and returns the recorded intent; the caller builds the target activity from it.
        return shadowOf(main).getNextStartedActivity();
    }

    /** The shown button with this word, or null. */
    static Button button(Activity activity, int word) {
        // Matches only a Button that is shown and whose text equals the word, so hidden buttons
        // with the same word are ignored.
        return find(activity.getWindow().getDecorView(), view -> view instanceof Button
                && view.isShown() && activity.getString(word).contentEquals(((Button) view).getText()));
    }

    /** Taps the shown button with this word. */
    static void tapButton(Activity activity, int word) {
        View button = button(activity, word);
        assertNotNull("a button " + activity.getString(word), button);
        Forms.tap(button);
    }

    /** The view shows this word. */
    static void shows(Activity activity, int id, int word) {
        TextView view = activity.findViewById(id);
        // A missing view fails with the id's resource entry name.
        assertNotNull(activity.getResources().getResourceEntryName(id), view);
        // The text must equal the word exactly, not merely contain it.
        assertEquals(activity.getString(word), view.getText().toString());
    }

    /** In the window as it lays itself out, no two of these views share a pixel and each has a height. */
    static void apart(Activity activity, int... ids) {
        // Resolves each id and fails with its entry name if it is missing, then checks the views
        // as laid out.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = activity.findViewById(ids[i]);
            assertNotNull(activity.getResources().getResourceEntryName(ids[i]), views[i]);
        }
        apart(activity, views);
    }

    static void apart(Activity activity, View... views) {
        Rect[] boxes = new Rect[views.length];
        for (int i = 0; i < views.length; i++) {
            int[] at = new int[2];
            // Each box is built from the view's window position and its size.
            views[i].getLocationInWindow(at);
            boxes[i] = new Rect(at[0], at[1], at[0] + views[i].getWidth(), at[1] + views[i].getHeight());
            // A view with zero height would never intersect another, so a height is required
            // first.
            assertTrue(views[i] + " has a height", views[i].getHeight() > 0);
            // Each new box is compared with all earlier ones, so every pair is checked once.
            // Rect.intersects counts only a real overlap: (0,0,100,50) and (0,50,100,90) only
            // touch at y 50 and pass.
            for (int j = 0; j < i; j++) {
                assertFalse(views[j] + " " + boxes[j] + " and " + views[i] + " " + boxes[i] + " overlap",
                        Rect.intersects(boxes[i], boxes[j]));
            }
        }
    }
}

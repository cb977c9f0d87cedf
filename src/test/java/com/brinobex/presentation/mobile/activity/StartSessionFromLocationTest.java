package com.brinobex.presentation.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.addbankaccount.StartSessionFragment;
import app.time.duration.SessionId;
import app.domain.subscription.CurrentSessionRepository;
import app.optional.Optional;
import app.backend.standin.BackendStandInServer;
import app.core.BusinessApplication;
import app.di.component2.AppComponent;
import app.testing.Forms;
import app.testing.Screens;
import app.time.duration.Email;

import com.brinobex.businessapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Starting a session from a location's page (jobs.md 3) against the backend stand-in: a signed-in
 * user with charge cards opens a location from the nearby list, closes it and opens another, whose
 * page shows START; START passes the start check and opens the start-session screen for the
 * location's EVSE (StartWithoutChargeCardTest: a user without one). There the user picks a
 * connector and one of the cards; starting asks the backend for a session with that card, which
 * the app then follows. From a location's page the user also reports a problem: the report button
 * in the page's footer opens the feedback screen, where a pricing report with its chosen option and
 * a description reaches the backend for that location.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brinobex.presentation.mobile.activity")
public class StartSessionFromLocationTest {

    private static final String EVSE = "NL*ABC*E1";

    private BackendStandInServer server;
    private AppComponent component;

    @Before
    public void setUp() throws Exception {
        server = BackendStandInServer.start();
        server.pointAppHere();
        server.state().addUser("driver@example.com", "secret", "Dana", "Driver");
        // Cards whose provider takes public charging: the start-session screen offers only these.
        server.state().addPrintableCard("PRN-1", "RF01", "newmotion_business", "NewMotion Business", false);
        server.state().addPrintableCard("PRN-2", "RF02", "newmotion_business", "NewMotion Business", false);
        server.state().addLocation(7, 52.37, 4.89, "Main 1", "1011AA", "Amsterdam", "NLD",
                "Type2", 400, 32, 0.30, EVSE, "NL*ABC*E2");
        server.state().addLocation(8, 52.1007, 5.1214, "Dom 2", "3512AA", "Utrecht", "NLD", "CHAdeMO", 400, 125, 0.50, "NL*ABC*E3");
        Context context = RuntimeEnvironment.getApplication();
        // The device stands in Utrecht and allows its location, so the nearby list measures from there.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.0907);
        here.setLongitude(5.1214);
        shadowOf(context.getSystemService(LocationManager.class)).simulateLocation(here);
        // The app's database outlives its process: an earlier run stored the Amsterdam location's
        // row (address and place, no EVSEs), as the page's location store writes it.
        ContentValues stored = new ContentValues();
        stored.put("uid", 7L);
        stored.put("lat", 52.37);
        stored.put("lng", 4.89);
        stored.put("address", "Main 1, Amsterdam, Netherlands");
        stored.put("operator_name", "Stand-in operator");
        stored.put("external_id", "7");
        stored.put("last_updated_millis", System.currentTimeMillis());
        context.getContentResolver().insert(Uri.parse("content://" + context.getString(R.string.provider_authority) + "/location"), stored);
        component = ((BusinessApplication) context).appComponent;
        assertNull(component.userRepositoryProvider.get().login(new Email("driver@example.com"), "secret").blockingGet());
        // The user registers the printed cards in the app, as CardAndHistoryScreensTest does.
        component.chargeCardRepositoryProvider.get().addChargeCard("Daily card", "PRN-1", "public", null)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
        component.chargeCardRepositoryProvider.get().addChargeCard("Second card", "PRN-2", "public", null)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** The user taps the nearby row (not its route button) that shows the address; the location's page opens. */
    private static ActivityController<DetailLocationActivity> openFromNearbyList(MainActivity main, String address) {
        shadowOf(main).clearNextStartedActivities();
        Screens.waitFor(() -> Forms.shown(main, address) != null);
        View row = Forms.shown(main, address);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        Forms.tap(row);
        Screens.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(DetailLocationActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** The radio button of the list row that shows the text. */
    private static RadioButton radioOf(StartSessionActivity screen, String text) {
        View row = (View) Forms.shown(screen, text).getParent();
        return Screens.find(row, view -> view instanceof RadioButton);
    }

    @Test
    public void aLocationOpenedAfterAnotherStartsASessionWithThePickedCard() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String start = main.getString(R.string.start_charging);

        // The nearest location first; its page shows START, and the user closes it.
        ActivityController<DetailLocationActivity> first = openFromNearbyList(main, "Dom 2, Utrecht, Netherlands");
        Screens.waitFor(() -> Forms.shown(first.get(), start) != null);
        Forms.tap(Screens.find(first.get().getWindow().getDecorView(), view -> view instanceof ImageButton
                && first.get().getString(android.R.string.cancel).contentEquals(view.getContentDescription())));
        assertTrue(first.get().isFinishing());
        first.pause().stop().destroy();
        // The user takes longer than the list's double-tap window to close a page and tap the next row.
        Screens.waitFor(() -> false, app.error2.ViewComposers.WINDOW_MILLIS);

        // Then the Amsterdam location, stored by the earlier run: START shows and opens the start screen.
        DetailLocationActivity page = openFromNearbyList(main, "Main 1, Amsterdam, Netherlands").get();
        Forms.tap(page, start);
        Screens.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(EVSE, shadowOf(page).peekNextStartedActivity().getStringExtra(StartSessionActivity.EXTRA_EVSE));
        StartSessionActivity screen = Forms.next(page);
        StartSessionFragment fragment = (StartSessionFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.start_session_coordinated_container);

        // The user picks the connector and the second card, then taps start.
        Forms.tap(screen, EVSE);
        Forms.tap(screen, "Second card");
        assertTrue(radioOf(screen, "Second card").isChecked());
        assertFalse(radioOf(screen, "Daily card").isChecked());
        Forms.tap(fragment.binding.viewActionBinding.button);

        CurrentSessionRepository current = component.currentSessionRepositoryProvider.get();
        Screens.waitFor(() -> current.observeCurrentSession().blockingFirst() instanceof Optional.Some);
        Object followed = current.observeCurrentSession().blockingFirst();
        assertTrue(String.valueOf(followed), followed instanceof Optional.Some);
        SessionId id = (SessionId) ((Optional.Some<?>) followed).value;
        // On the response the presenter only resets its start button: the screen stays open (the
        // home screen's status panel then shows the followed session).
        Screens.waitFor(() -> false, 1_000);
        assertFalse(screen.isFinishing());

        // The backend holds the started session at the EVSE for the picked card.
        String token = component.preferencesProvider.get().getString("com.brinobex.businessapp.key.token", null);
        String access = com.google.gson.JsonParser.parseString(token).getAsJsonObject().get("access").getAsString();
        try (okhttp3.Response read = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.baseUrl() + "v1/sessions/" + id.value)
                .header("Authorization", "Bearer " + access).build()).execute()) {
            assertEquals(200, read.code());
            com.google.gson.JsonObject session = com.google.gson.JsonParser.parseString(read.body().string()).getAsJsonObject();
            assertEquals(EVSE, session.get("evseId").getAsString());
            assertEquals("NEWMOTION_BUSINESS-RF02", session.get("emaId").getAsString());
            assertEquals("started", session.getAsJsonObject("state").get("status").getAsString());
        }
    }

    @Test
    public void aPricingReportFromALocationPageSendsItsOptionAndDescription() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DetailLocationActivity page = openFromNearbyList(main, "Dom 2, Utrecht, Netherlands").get();

        // The report button sits in the page's footer, below the connectors.
        String report = page.getString(R.string.report_problem);
        Screens.waitFor(() -> Forms.scrollTo(page, report) != null);
        Forms.tap(Forms.scrollTo(page, report));
        Screens.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        ChargePointFeedbackActivity feedback = Forms.next(page);

        Forms.tap(feedback, feedback.getString(R.string.cp_feed_back_pricing));
        Forms.tap(feedback, feedback.getString(R.string.cp_feed_back_price_show_different));
        // The description field has a label above it and no hint of its own.
        EditText description = Screens.find(feedback.getWindow().getDecorView(), view -> view instanceof EditText && view.isShown());
        description.setText("Shown 0.30, charged 0.45");
        // The edit reaches the Submit action through the main thread, ahead of the user's next tap.
        shadowOf(Looper.getMainLooper()).idle();
        // A finger on Submit: the touch goes through the window, so a view drawn over Submit would take it.
        Forms.touchWhenEnabled(feedback, feedback.getString(R.string.cp_feed_back_submit));
        Screens.waitFor(() -> !server.state().feedback().isEmpty());

        assertEquals(1, server.state().feedback().size());
        com.google.gson.JsonObject sent = server.state().feedback().get(0);
        assertEquals("8", sent.getAsJsonObject("chargePointInfo").get("cpUID").getAsString());
        assertEquals("8", sent.getAsJsonObject("chargePointInfo").get("serialNo").getAsString());
        com.google.gson.JsonObject response = sent.getAsJsonObject("response");
        assertEquals("cpPricing", response.get("issueCategory").getAsString());
        assertEquals("cpPriceShownDifferent", response.get("issueSubCategory").getAsString());
        assertEquals("Shown 0.30, charged 0.45", response.get("moreInfo").getAsString());
    }
}

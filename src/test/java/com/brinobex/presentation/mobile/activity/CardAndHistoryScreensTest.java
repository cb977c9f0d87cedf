/*
 * Tests three list screens, each built by Robolectric after setUp signs in and registers one card
 * through the app's charge-card repository. Rows are read by itemsOnceShown, which polls the
 * CompositeAdapter of the first ListView in the window and runs the main looper between polls. The
 * history test creates its data over HTTP with call. It starts and stops a session using the
 * bearer token the app stored at login. The settled-session test writes straight into
 * SessionLocalStore, with no server involved.
 */
package com.brinobex.presentation.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.backend.standin.BackendStandInServer;
import app.business.items.ChargeTokenProviderItem;
import app.business.items.RegisterChargeCardItem;
import app.business.items.SessionCostItem;
import app.business.items.SessionPublicHistoryItem;
import app.business.items.SettledSessionItem;
import app.charging.repository.impl.SessionLocalStore;
import app.charging.session.SettledSession;
import app.core.BusinessApplication;
import app.di.component2.AppComponent;
import app.optional.Optional;
import app.time.duration.CurrencyCode;
import app.testing.Forms;
import app.testing.Screens;
import app.time.duration.Email;
import app.time.duration.EvseId;
import app.time.duration.Id;
import app.time.duration.Instant;
import app.time.duration.KilowattHour;
import app.time.duration.Money;
import app.time.duration.Operator;
import app.time.duration.SessionId;
import app.ui.adapter.CompositeAdapter;
import app.ui.sections.Measurable;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.widget.v2.ListView;

import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.function.Predicate;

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
import org.robolectric.annotation.Config;

/**
 * The charge-card list, the session history and a settled session, each opened from the
 * Application against the backend stand-in: the list shows the signed-in user's card (then the
 * register row), the history lists the user's finished session, and a settled session shows its
 * times and its cost and opens its charge point's page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brinobex.presentation.mobile.activity")
public class CardAndHistoryScreensTest {

    /**
     * Shared by the location added in setUp, the session start body and the settled session. This
     * way each session points at location 7.
     */
    private static final String EVSE = "NL*ABC*E1";

    private BackendStandInServer server;
    /**
     * Taken from the running Application. It supplies the repositories and preferences the tests
     * use.
     */
    private AppComponent app;

    @Before
    public void signIn() throws Exception {
        server = BackendStandInServer.start();
        server.pointAppHere();
        server.state().addUser("driver@example.com", "secret", "Dana", "Driver");
        server.state().addPrintableCard("PRN-1", "RF01", "newmotion_business", "NewMotion Business", false);
        // Location id 7 comes back later as the EXTRA_LOCATION_ID the settled session's
        // charge-point page is opened with.
        server.state().addLocation(7, 52.37, 4.89, "Main 1", "1011AA", "Amsterdam", "NLD", "Type2", 400, 32, 0.30, EVSE);
        app = ((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent;
        assertNull(app.userRepositoryProvider.get().login(new Email("driver@example.com"), "secret").blockingGet());
        // The call runs on an io thread and the test waits for it. The card therefore exists
        // before any screen opens.
        app.chargeCardRepositoryProvider.get().addChargeCard("Daily card", "PRN-1", "public", null)
                .subscribeOn(Schedulers.io()).blockingGet();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void theChargeCardListShowsTheUsersCardThenTheRegisterRow() {
        Activity activity = Robolectric.buildActivity(ChargeCardListActivity.class,
                ChargeCardListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();

        // Polls until a card row appears, so the count below is not taken from a half-loaded list.
        List<Measurable> items = itemsOnceShown(activity, it -> it instanceof ChargeTokenProviderItem);

        // Exactly two rows are expected: the single card added in setUp, followed by the register
        // row.
        assertEquals(2, items.size());
        assertEquals("Daily card", ((ChargeTokenProviderItem) items.get(0)).firstLine);
        assertTrue(items.get(1) instanceof RegisterChargeCardItem);
    }

    @Test
    public void theSessionHistoryListsTheUsersFinishedSession() throws Exception {
        // The preference holds JSON, and its "access" field is the token saved by the login in
        // setUp. It is sent as a bearer header.
        String auth = "Bearer " + com.google.gson.JsonParser.parseString(app.preferencesProvider.get()
                .getString("com.brinobex.businessapp.key.token", null)).getAsJsonObject().get("access").getAsString();
        // The emaId RF01 is the rfId of the card added in setUp. The response body carries the new
        // sessionId.
        String started = call(new Request.Builder().url(server.baseUrl() + "v1/sessions").header("Authorization", auth)
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"evseId\":\"" + EVSE + "\",\"emaId\":\"RF01\"}")));
        String sessionId = com.google.gson.JsonParser.parseString(started).getAsJsonObject().get("sessionId").getAsString();
        // Sets the server's meter for this session to 10.0 before the stop call below.
        server.state().meter(sessionId, 10.0);
        call(new Request.Builder().url(server.baseUrl() + "v1/sessions/" + sessionId + "/stop").header("Authorization", auth)
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")));

        // Opened only after the stop, so the history the screen loads already holds the finished
        // session.
        Activity activity = Robolectric.buildActivity(CompactSessionHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompactSessionHistoryActivity.class)).setup().get();

        List<Measurable> items = itemsOnceShown(activity, it -> it instanceof SessionPublicHistoryItem);
        SessionPublicHistoryItem session = (SessionPublicHistoryItem) items.get(0);
        // The actual address is the failure message.
        assertTrue(session.address, session.address.contains("Main 1"));
        assertEquals("RF01", session.session.chargeCard.rfId.value);
    }

    @Test
    public void aSettledSessionShowsItsTimesAndItsCostAndLeadsToItsChargePoint() {
        // Stored locally and awaited before the screen opens. Start and end are 3,600,000 ms apart
        // (1_600_003_600_000 − 1_600_000_000_000), and the location id "7" matches addLocation.
        SessionLocalStore.INSTANCE.saveChargerDetails(new SettledSession(new SessionId("settled-1"), SettledSession.AccessType.PUBLIC,
                new Instant(1_600_000_000_000L), new Instant(1_600_003_600_000L), new KilowattHour(7.5),
                new Optional.Some<>(new Money(new CurrencyCode("EUR"), 2.5)),
                new SettledSession.Location(new Operator("Stand-in operator"), new Id("7"), "Main 1", new EvseId(EVSE)), null)).blockingAwait();

        Activity activity = Robolectric.buildActivity(CompactSettledSessionActivity.class,
                CompactSettledSessionActivity.createIntent(RuntimeEnvironment.getApplication(), new SessionId("settled-1"))).setup().get();

        // Waits for the cost row, since the list fills asynchronously.
        List<Measurable> items = itemsOnceShown(activity, it -> it instanceof SessionCostItem);
        SettledSessionItem times = null;
        // If several SettledSessionItem rows exist, the last one wins.
        for (Measurable item : items) {
            if (item instanceof SettledSessionItem) {
                times = (SettledSessionItem) item;
            }
        }
        assertTrue(String.valueOf(items), times != null && times.startedAt != null && times.endedAt != null);
        // The cost row must be the third row. Money 2.5 EUR is expected as the currency's symbol
        // in the default locale, a space, then "2.50".
        assertEquals(Currency.getInstance("EUR").getSymbol() + " 2.50", ((SessionCostItem) items.get(2)).cost);
        assertTrue(!activity.isFinishing());

        // The user looks further down and opens the charge point's page.
        Forms.tap(Forms.scrollTo(activity, activity.getString(R.string.charge_point_details)));
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below
        // still returns it.
        Screens.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailLocationActivity.class.getName(), page.getComponent().getClassName());
        // The default of 0 makes a missing extra fail instead of matching.
        assertEquals(7L, page.getLongExtra(DetailLocationActivity.EXTRA_LOCATION_ID, 0));
    }

    /**
     * Uses a new client per call. try-with-resources closes the response, and any non-2xx code
     * fails the test with the code as its message.
     */
    private static String call(Request.Builder request) throws Exception {
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            assertTrue(String.valueOf(response.code()), response.isSuccessful());
            return response.body().string();
        }
    }

    /** The rows of the screen's list once one of them matches, running the main looper meanwhile. */
    private static List<Measurable> itemsOnceShown(Activity activity, Predicate<Measurable> shown) {
        // Real-time deadline of 15,000 ms, covering both looper idling and real sleeps.
        long end = System.currentTimeMillis() + 15_000;
        List<Measurable> items = new ArrayList<>();
        while (System.currentTimeMillis() < end) {
            // Advances the main looper by 50 ms so posted work and timers run. The sleep at the
            // end of the pass gives background threads real time to deliver.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            ListView list = findList(activity.getWindow().getDecorView());
            // A new list each pass, so both the returned rows and the failure message come from
            // the latest pass only.
            items = new ArrayList<>();
            // Before the list or its CompositeAdapter is attached, the pass yields no rows and the
            // loop tries again.
            if (list != null && list.getRecyclerView().getAdapter() instanceof CompositeAdapter) {
                items.addAll(((CompositeAdapter) list.getRecyclerView().getAdapter()).delegate.items);
            }
            if (items.stream().anyMatch(shown)) {
                return items;
            }
            android.os.SystemClock.sleep(50);
        }
        // Reports the rows of the last pass, which is empty if no list was ever found.
        throw new AssertionError("not shown: " + items);
    }

    /**
     * Depth-first search in child order that checks the view itself first. It returns the first
     * ListView found, or null.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

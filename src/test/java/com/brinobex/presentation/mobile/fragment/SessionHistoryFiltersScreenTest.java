/*
 * Signs a user in, stores a charge card, and then drives the session history filter screen under
 * Robolectric against a BackendStandInServer. The date tests add a card on the server, record
 * finished sessions through the server's HTTP API at chosen times, open the history from the more
 * tab, and then open the filters from it. Robolectric only records activity starts, so each screen
 * is built by hand from the intent the previous screen queued. Results are polled with waitFor and
 * then asserted, because the list and the stored filter are filled asynchronously.
 */
package com.brinobex.presentation.mobile.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static app.testing.Screens.find;
import static app.testing.Screens.tapMenu;
import static app.testing.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;

import app.backend.standin.BackendStandInServer;
import app.business.items.ChargeTokenListItem;
import app.business.items.SessionPublicHistoryItem;
import app.ui.adapter.CompositeAdapter;
import app.charging.dao.ChargeCardDao;
import app.charging.session.ItemsOptional;
import app.charging.session.LanleViaResult;
import app.charging.session.TokenId;
import app.charging.ui.ChargeCardListView;
import app.core.BusinessApplication;
import app.di.component2.AppComponent;
import app.testing.AndroidKeyStoreStandIn;
import app.testing.Forms;
import app.time.duration.Email;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.activity.CompactSessionHistoryActivity;
import com.brinobex.presentation.mobile.activity.MainActivity;
import com.brinobex.presentation.mobile.activity.SessionHistoryFiltersActivity;
import com.brinobex.presentation.mobile.widget.v2.ListView;
import com.google.gson.JsonParser;

import entity.model.ChargeCardEntity;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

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
import org.robolectric.shadows.ShadowDialog;

/**
 * The session history filters screen opened from the Application lists the signed-in customer's
 * charge cards; Done stores the chosen filter and closes the screen. Opened from the more tab's
 * session history, a "from" date picked in the start field lists the sessions started since.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brinobex.presentation.mobile.activity")
public class SessionHistoryFiltersScreenTest {

    private BackendStandInServer server;
    /**
     * Taken from the application in setUp and shared by the tests to reach repositories,
     * preferences and the database.
     */
    private AppComponent component;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        server = BackendStandInServer.start();
        server.pointAppHere();
        server.state().addUser("driver@example.com", "secret", "Dana", "Driver");
        component = ((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent;
        // Login completes before any activity is built, so every screen starts signed in and the
        // token is in preferences for chargedAt.
        component.userRepositoryProvider.get().login(new Email("driver@example.com"), "secret").blockingGet();
        ChargeCardDao dao = component.databaseProvider.get().userDao();
        // Room refuses the main thread.
        Thread writer = new Thread(() -> dao.saveAll(Arrays.asList(new ChargeCardEntity(new TokenId("3"), "Partner card",
                "rfid-3", "NL-3", null, "Athlon", "Athlon", "public", false, null, false, null, null))));
        writer.start();
        // join makes setUp wait until the card row is written, so the filter screen can list it as
        // soon as it loads.
        writer.join();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Returns true as soon as any adapter row is a ChargeTokenListItem; an empty adapter gives
     * false, so headers alone do not count as a listed card.
     */
    private static boolean listsCard(ChargeCardListView view) {
        for (int i = 0; i < view.adapter.getItemCount(); i++) {
            if (view.adapter.delegate.getItem(i) instanceof ChargeTokenListItem) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void doneStoresTheFilterAndCloses() {
        // Built with a bare intent and no extras, unlike the date tests, where the intent comes
        // from the history screen.
        SessionHistoryFiltersActivity activity = Robolectric.buildActivity(SessionHistoryFiltersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SessionHistoryFiltersActivity.class)).setup().get();
        SessionHistoryFiltersFragment fragment = (SessionHistoryFiltersFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The presenter's view is the card list, whose adapter listsCard polls.
        ChargeCardListView view = (ChargeCardListView) fragment.presenter.view;
        waitFor(() -> listsCard(view));
        assertTrue("the customer's card is listed", listsCard(view));

        tapMenu(activity, R.string.done);
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // Reads the current card list and passes it to observeLanleVia, which is how the stored
        // filter is read back.
        ItemsOptional cards = component.lanleViaSourceProvider.get().getLanleVia().blockingFirst();
        // The filter may land after the screen has closed.
        LanleViaResult[] stored = new LanleViaResult[1];
        // The one-element array carries the value out of the lambda, which cannot assign a local;
        // the loop ends once a Present result is read.
        waitFor(() -> (stored[0] = component.preferenceRepositoryProvider.get().observeLanleVia(Observable.just(cards))
                .blockingFirst()) instanceof LanleViaResult.Present);
        // setUp stored one card, and the stored filter is expected to hold exactly one entry.
        assertEquals(1, ((LanleViaResult.Present) stored[0]).getLanleVia().size());
    }

    @Test
    public void aFromDateListsTheSessionsStartedSince() throws Exception {
        addDailyCard();
        // One day is 86,400,000 ms. The sessions start 30 and 5 days back, and the from date below
        // is 10 days back, so only the 5-day-old session falls after it.
        long day = 24 * 3600_000L;
        long today = System.currentTimeMillis();
        chargedAt(1, "Old Street 1", today - 30 * day);
        chargedAt(2, "New Street 1", today - 5 * day);
        CompactSessionHistoryActivity history = openHistory();
        SessionHistoryFiltersActivity filters = openFilters(history);
        // The user looks further down to the start field, under its label, and taps it.
        String anyTime = filters.getString(R.string.csh_anytime);
        waitFor(() -> Forms.scrollTo(filters, anyTime) != null);
        Forms.tap(filters, anyTime);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar from = Calendar.getInstance();
        from.setTimeInMillis(today - 10 * day);
        // DatePickerDialog takes months counted from zero, the same as Calendar.MONTH, so the
        // values pass straight through.
        picker.updateDate(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        Forms.tap(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
        tapMenu(filters, R.string.done);
        // The list starts with two sessions; the wait ends once the filter has cut it to one.
        waitFor(() -> shownAddresses(history).size() == 1);

        assertEquals(1, shownAddresses(history).size());
        assertTrue(shownAddresses(history).get(0), shownAddresses(history).get(0).contains("New Street 1"));
    }

    @Test
    public void oneDayPickedAsFromAndToListsThatDaysSession() throws Exception {
        // The picked day is five days back at noon, with the other session 20 days before it; the
        // test only passes if picking that day as both start and end counts the whole day rather
        // than only its first instant.
        addDailyCard();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -5);
        // Noon keeps the session well away from both edges of the picked day.
        day.set(Calendar.HOUR_OF_DAY, 12);
        day.set(Calendar.MINUTE, 0);
        chargedAt(1, "Old Street 1", day.getTimeInMillis() - 20 * 24 * 3600_000L);
        chargedAt(2, "Noon Street 1", day.getTimeInMillis());
        CompactSessionHistoryActivity history = openHistory();
        SessionHistoryFiltersActivity filters = openFilters(history);
        // The user picks the same day in the start field and in the end field.
        for (String field : new String[]{filters.getString(R.string.csh_anytime), filters.getString(R.string.csh_current_time)}) {
            waitFor(() -> Forms.scrollTo(filters, field) != null);
            Forms.tap(filters, field);
            // The latest dialog is the picker that this field's tap has just opened.
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
            Forms.tap(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
        }
        tapMenu(filters, R.string.done);
        waitFor(() -> shownAddresses(history).size() == 1);

        assertEquals(1, shownAddresses(history).size());
        assertTrue(shownAddresses(history).get(0), shownAddresses(history).get(0).contains("Noon Street 1"));
    }

    private void addDailyCard() {
        // Adds a card on the server with printed number PRN-1 and id RF01; addChargeCard then
        // links PRN-1 to the signed-in user, and chargedAt starts sessions with RF01.
        server.state().addPrintableCard("PRN-1", "RF01", "newmotion_business", "NewMotion Business", false);
        // The repository work runs on the io scheduler while blockingGet holds the test until it
        // is done, keeping it off the main thread.
        component.chargeCardRepositoryProvider.get().addChargeCard("Daily card", "PRN-1", "public", null)
                .subscribeOn(Schedulers.io()).blockingGet();
    }

    /** From the More tab to the session history, once it lists the two sessions. */
    private static CompactSessionHistoryActivity openHistory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selects the more tab directly on the bottom navigation rather than tapping its label.
        main.bottomNavigation.setSelectedItemId(R.id.more);
        Forms.tap(main, main.getString(R.string.side_menu_session_history));
        waitFor(() -> started(main, CompactSessionHistoryActivity.class) != null);
        CompactSessionHistoryActivity history = Robolectric.buildActivity(CompactSessionHistoryActivity.class,
                started(main, CompactSessionHistoryActivity.class)).setup().get();
        // Returns only once both recorded sessions are listed, so each filter test starts from two
        // rows.
        waitFor(() -> shownAddresses(history).size() == 2);
        return history;
    }

    private static SessionHistoryFiltersActivity openFilters(CompactSessionHistoryActivity history) {
        tapMenu(history, R.string.filter);
        // The filter menu only queues the start; the screen is built from that intent so it gets
        // whatever extras the history screen put on it.
        return Robolectric.buildActivity(SessionHistoryFiltersActivity.class,
                shadowOf(history).getNextStartedActivity()).setup().get();
    }

    /** A finished session of the signed-in user at a new location, started at the given time at the stand-in. */
    private void chargedAt(long uid, String street, long startedAt) throws Exception {
        // Deriving the EVSE id from uid keeps each location and session separate, for example
        // NL*ABC*E2 for uid 2.
        String evse = "NL*ABC*E" + uid;
        server.state().addLocation(uid, 52.37, 4.89, street, "1011AA", "Amsterdam", "NLD", "Type2", 400, 32, 0.30, evse);
        // The stored token is JSON whose access field is sent as a bearer token, so the sessions
        // belong to the signed-in user.
        String auth = "Bearer " + JsonParser.parseString(component.preferencesProvider.get()
                .getString("com.brinobex.businessapp.key.token", null)).getAsJsonObject().get("access").getAsString();
        // The server's now is set before each request: the start is stamped at startedAt and the
        // stop one hour later, at 3,600,000 ms after it.
        server.state().now = startedAt;
        String started = call(new Request.Builder().url(server.baseUrl() + "v1/sessions").header("Authorization", auth)
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"evseId\":\"" + evse + "\",\"emaId\":\"RF01\"}")));
        String sessionId = JsonParser.parseString(started).getAsJsonObject().get("sessionId").getAsString();
        server.state().now = startedAt + 3600_000L;
        call(new Request.Builder().url(server.baseUrl() + "v1/sessions/" + sessionId + "/stop").header("Authorization", auth)
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")));
        server.state().now = -1;
    }

    private static String call(Request.Builder request) throws Exception {
        // try-with-resources closes the response after the body is read; a failed status fails the
        // test with the code as its message.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            assertTrue(String.valueOf(response.code()), response.isSuccessful());
            return response.body().string();
        }
    }

    /** The addresses of the sessions the history screen lists. */
    private static List<String> shownAddresses(Activity activity) {
        List<String> addresses = new ArrayList<>();
        // Uses the first ListView under the decor view; with no such list or a different adapter
        // the result is empty, so waitFor polling can run while the screen is still loading.
        ListView list = find(activity.getWindow().getDecorView(), view -> view instanceof ListView);
        if (list != null && list.getRecyclerView().getAdapter() instanceof CompositeAdapter) {
            for (Object item : ((CompositeAdapter) list.getRecyclerView().getAdapter()).delegate.items) {
                if (item instanceof SessionPublicHistoryItem) {
                    addresses.add(((SessionPublicHistoryItem) item).address);
                }
            }
        }
        return addresses;
    }

    private static Intent started(Activity activity, Class<?> screen) {
        Intent next;
        // Drains recorded starts until one names the screen and returns it; starts of other
        // screens are taken off the queue and discarded, and null means the queue ran dry.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        return null;
    }

}

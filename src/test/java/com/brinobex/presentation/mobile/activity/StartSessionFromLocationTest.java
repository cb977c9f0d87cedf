package com.brinobex.presentation.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.addbankaccount.StartSessionFragment;
import app.charging.items.RadioButtonItem;
import app.time.duration.SessionId;
import app.domain.subscription.CurrentSessionRepository;
import app.optional.Optional;
import app.ui.adapter.HeaderAdapter;
import app.backend.standin.BackendStandInServer;
import app.core.BusinessApplication;
import app.di.component2.AppComponent;
import app.time.duration.Email;

import com.brinobex.businessapp.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Starting a session from a location's detail page (jobs.md 3) against the backend stand-in: for a
 * signed-in user with a charge card the page offers start, which passes the start check and opens
 * the start-session screen for the location's EVSE. There the EVSE's connector and the card are
 * listed; starting asks the backend for a session, which the app then follows.
 */
@RunWith(RobolectricTestRunner.class)
// The second package holds no class: it only gives this test a sandbox of its own, so that static
// state left by the screen tests run before it in the same JVM doesn't reach the location page.
@Config(instrumentedPackages = {"com.brinobex.presentation.mobile.activity", "app.testing.own_sandbox"})
public class StartSessionFromLocationTest {

    private static final String EVSE = "NL*ABC*E1";

    private BackendStandInServer server;
    private AppComponent component;

    @Before
    public void setUp() throws Exception {
        server = BackendStandInServer.start();
        server.pointAppHere();
        server.state().addUser("driver@example.com", "secret", "Dana", "Driver");
        // A card whose provider takes public charging: the start-session screen offers only these.
        server.state().addPrintableCard("PRN-1", "RF01", "newmotion_business", "NewMotion Business", false);
        server.state().addLocation(7, 52.37, 4.89, "Main 1", "1011AA", "Amsterdam", "NLD",
                "Type2", 400, 32, 0.30, EVSE);
        component = ((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent;
        assertNull(component.userRepositoryProvider.get().login(new Email("driver@example.com"), "secret").blockingGet());
        // The user registers the printed card in the app, as CardAndHistoryScreensTest does.
        component.chargeCardRepositoryProvider.get().addChargeCard("Daily card", "PRN-1", "public", null)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            SystemClock.sleep(50);
        }
    }

    /** The control's button, once the control has added it below the details. */
    private static Button button(LinearLayout container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof Button) {
                return (Button) container.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void startOnTheLocationPageOpensTheStartSessionScreenForItsEvse() {
        Intent details = DetailLocationActivity.createIntent(RuntimeEnvironment.getApplication(), new app.time.duration.AvaId(7L));
        DetailLocationActivity page = Robolectric.buildActivity(DetailLocationActivity.class, details).setup().get();
        // The control container is the details binding's list container.
        app.addbankaccount.ChargePointDetailsFragment fragment = (app.addbankaccount.ChargePointDetailsFragment)
                page.getSupportFragmentManager().findFragmentById(R.id.charge_point_root);
        LinearLayout container = fragment.binding2.listContainer;
        idleUntil(() -> button(container) != null && button(container).isEnabled());
        Button start = button(container);
        assertTrue(start.isEnabled());
        assertEquals(page.getString(R.string.start_charging), start.getText().toString());

        start.performClick();
        idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(StartSessionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(EVSE, next.getStringExtra(StartSessionActivity.EXTRA_EVSE));

        StartSessionActivity screen = Robolectric.buildActivity(StartSessionActivity.class, next).setup().get();
        assertEquals(EVSE, screen.getEvseId().value);
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.start_session_coordinated_container)
                instanceof StartSessionFragment);
    }

    /** The list's radio row whose title is the given text, or null. */
    private static RadioButtonItem row(HeaderAdapter adapter, String title) {
        for (Object item : adapter.items) {
            if (item instanceof RadioButtonItem && title.equals(((RadioButtonItem) item).title)) {
                return (RadioButtonItem) item;
            }
        }
        return null;
    }

    @Test
    public void startingOnTheStartSessionScreenStartsASessionAtTheBackendThatTheAppFollows() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartSessionActivity.class)
                .putExtra(StartSessionActivity.EXTRA_EVSE, EVSE);
        StartSessionActivity screen = Robolectric.buildActivity(StartSessionActivity.class, intent).setup().get();
        StartSessionFragment fragment = (StartSessionFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.start_session_coordinated_container);
        RecyclerView list = null;
        for (int i = 0; i < fragment.binding.listLayout.getChildCount(); i++) {
            if (fragment.binding.listLayout.getChildAt(i) instanceof RecyclerView) {
                list = (RecyclerView) fragment.binding.listLayout.getChildAt(i);
            }
        }
        HeaderAdapter adapter = (HeaderAdapter) list.getAdapter();
        idleUntil(() -> row(adapter, EVSE) != null);
        // The EVSE the screen was opened for and the only card are listed, no error.
        assertFalse(screen.isFinishing());
        RadioButtonItem connector = row(adapter, EVSE);
        assertNotNull(connector);
        assertEquals(4, adapter.items.size());
        RadioButtonItem card = (RadioButtonItem) adapter.items.get(3);
        // The user picks the connector and the card; then start shows.
        connector.getClicksRelay().accept(kotlin.Unit.INSTANCE);
        card.getClicksRelay().accept(kotlin.Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(connector.checked);
        assertTrue(card.checked);
        assertEquals(View.VISIBLE, fragment.binding.viewActionBinding.getRoot().getVisibility());

        fragment.binding.viewActionBinding.button.performClick();
        CurrentSessionRepository current = component.currentSessionRepositoryProvider.get();
        idleUntil(() -> current.observeCurrentSession().blockingFirst() instanceof Optional.Some);
        Object followed = current.observeCurrentSession().blockingFirst();
        assertTrue(String.valueOf(followed), followed instanceof Optional.Some);
        SessionId id = (SessionId) ((Optional.Some<?>) followed).value;
        // On the response the presenter only resets its start button: the screen stays open (the
        // home screen's status panel then shows the followed session).
        long settle = System.currentTimeMillis() + 1_000;
        idleUntil(() -> System.currentTimeMillis() > settle);
        assertFalse(screen.isFinishing());

        // The backend holds the started session at the EVSE for the card.
        String token = component.preferencesProvider.get().getString("com.brinobex.businessapp.key.token", null);
        String access = com.google.gson.JsonParser.parseString(token).getAsJsonObject().get("access").getAsString();
        try (okhttp3.Response read = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.baseUrl() + "v1/sessions/" + id.value)
                .header("Authorization", "Bearer " + access).build()).execute()) {
            assertEquals(200, read.code());
            com.google.gson.JsonObject session = com.google.gson.JsonParser.parseString(read.body().string()).getAsJsonObject();
            assertEquals(EVSE, session.get("evseId").getAsString());
            assertEquals("NEWMOTION_BUSINESS-RF01", session.get("emaId").getAsString());
            assertEquals("started", session.getAsJsonObject("state").get("status").getAsString());
        }
    }
}

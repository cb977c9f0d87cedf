package com.brinobex.presentation.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Button;
import android.widget.LinearLayout;

import app.addbankaccount.StartSessionFragment;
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
 * the start-session screen for the location's EVSE.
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
        server.state().addPrintableCard("PRN-1", "RF01", "BrinoBex", "BrinoBex", false);
        server.state().addLocation(7, 52.37, 4.89, "Main 1", "1011AA", "Amsterdam", "NLD",
                "Type2", 400, 32, 0.30, EVSE);
        component = ((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent;
        assertNull(component.userRepositoryProvider.get().login(new Email("driver@example.com"), "secret").blockingGet());
        String token = component.preferencesProvider.get().getString("com.brinobex.businessapp.key.token", null);
        String access = com.google.gson.JsonParser.parseString(token).getAsJsonObject().get("access").getAsString();
        okhttp3.Response added = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.baseUrl() + "v1/charge-tokens")
                .header("Authorization", "Bearer " + access)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"),
                        "{\"printedNumber\":\"PRN-1\",\"chargingType\":\"public\"}"))
                .build()).execute();
        assertEquals(201, added.code());
        added.close();
        // The app reads the user's cards from its store: fetch the new one into it.
        component.chargeCardRepositoryProvider.get().refresh().blockingAwait();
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
        assertNotNull(start);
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
}

package com.brinobex.presentation.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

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
 * Starting a session from a location's detail page (jobs.md 3) against the backend stand-in: for a
 * signed-in user with charge cards the page shows START, which passes the start check and opens
 * the start-session screen for the location's EVSE (StartWithoutChargeCardTest: a user without
 * one). On the start-session screen the user picks a connector and one of the cards; starting
 * asks the backend for a session with that card, which the app then follows.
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
        // Cards whose provider takes public charging: the start-session screen offers only these.
        server.state().addPrintableCard("PRN-1", "RF01", "newmotion_business", "NewMotion Business", false);
        server.state().addPrintableCard("PRN-2", "RF02", "newmotion_business", "NewMotion Business", false);
        server.state().addLocation(7, 52.37, 4.89, "Main 1", "1011AA", "Amsterdam", "NLD",
                "Type2", 400, 32, 0.30, EVSE, "NL*ABC*E2");
        component = ((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent;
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

    @Test
    public void startOnTheLocationPageOpensTheStartSessionScreenForItsEvse() {
        Intent details = DetailLocationActivity.createIntent(RuntimeEnvironment.getApplication(), new app.time.duration.AvaId(7L));
        ActivityController<DetailLocationActivity> opened = Robolectric.buildActivity(DetailLocationActivity.class, details).setup();
        DetailLocationActivity page = opened.get();

        Forms.tap(page, page.getString(R.string.start_charging));
        Screens.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(StartSessionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(EVSE, next.getStringExtra(StartSessionActivity.EXTRA_EVSE));
        // The page is closed, as the user leaves it: a page left open keeps following its location.
        opened.pause().stop().destroy();
    }

    /** The radio button of the list row that shows the text. */
    private static RadioButton radioOf(StartSessionActivity screen, String text) {
        View row = (View) Forms.shown(screen, text).getParent();
        return Screens.find(row, view -> view instanceof RadioButton);
    }

    @Test
    public void startingWithThePickedCardStartsASessionAtTheBackendThatTheAppFollows() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartSessionActivity.class)
                .putExtra(StartSessionActivity.EXTRA_EVSE, EVSE);
        StartSessionActivity screen = Robolectric.buildActivity(StartSessionActivity.class, intent).setup().get();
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
}

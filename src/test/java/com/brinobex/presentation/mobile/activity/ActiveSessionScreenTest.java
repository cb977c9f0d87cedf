/*
 * With the app pointed at BackendStandInServer, setUp adds a user, a printable card and one
 * location with a single EVSE, then logs in and registers the card through the app's repository.
 * The test starts a session at the backend through the session graph, stores its id as the current
 * session, and opens ActiveSessionActivity with the session and EVSE ids as extras. It then waits
 * for the first control to be enabled, taps it, and follows the current session's status until it
 * leaves Started.
 */
package com.brinobex.presentation.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Button;
import android.widget.LinearLayout;

import app.account.ReportSubmitter;
import app.backend.standin.BackendStandInServer;
import app.charging.session.ChargingSession;
import app.charging.session.Result;
import app.charging.session.UpdateOutcome;
import app.core.BusinessApplication;
import app.di.component2.AppComponent;
import app.di.component2.SessionGraph;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import app.testing.Forms;
import app.time.duration.AuthId;
import app.time.duration.Email;
import app.time.duration.EvseId;
import app.time.duration.SessionId;

import com.brinobex.businessapp.R;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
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
 * The active session screen (jobs.md 3) against the backend stand-in: for the followed session it
 * stays open and offers the stop control; a tap on it stops the session at the backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brinobex.presentation.mobile.activity")
public class ActiveSessionScreenTest {

    /**
     * One EVSE id shared by the location, the start request and the intent extra.
     */
    private static final String EVSE = "NL*ABC*E1";
    /**
     * The shared None instance, cast through Optional<?> to the type getSessionsForUser takes.
     */
    @SuppressWarnings("unchecked")
    private static final Optional<SchedulerProvider> NONE = (Optional<SchedulerProvider>) (Optional<?>) Optional.None.INSTANCE;

    private BackendStandInServer server;
    private AppComponent component;

    @Before
    public void setUp() throws Exception {
        server = BackendStandInServer.start();
        // Must run before the component sends any request, so all app traffic reaches this server.
        server.pointAppHere();
        server.state().addUser("driver@example.com", "secret", "Dana", "Driver");
        server.state().addPrintableCard("PRN-1", "RF01", "BrinoBex", "BrinoBex", false);
        server.state().addLocation(7, 52.37, 4.89, "Main 1", "1011AA", "Amsterdam", "NLD",
                "Type2", 400, 32, 0.30, EVSE);
        component = ((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent;
        // The test expects null from login; anything else fails setup.
        assertNull(component.userRepositoryProvider.get().login(new Email("driver@example.com"), "secret").blockingGet());
        // The user registers the printed card in the app, as CardAndHistoryScreensTest does.
        component.chargeCardRepositoryProvider.get().addChargeCard("Daily card", "PRN-1", "public", null)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Polls for up to 15 s of wall time. Each round advances the main looper 100 ms and sleeps 50
     * ms of real time, so replies from background threads can arrive. It returns without failing
     * on timeout, leaving the next assertions to report.
     */
    private static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            SystemClock.sleep(50);
        }
    }

    @Test
    public void theFollowedSessionStaysOpenAndItsStopControlStopsItAtTheBackend() {
        SessionGraph sessions = SessionGraph.of(component);
        // blockingGet waits for the backend's reply to the start request.
        Result<ReportSubmitter.ReportResult> started = sessions.backendProvider.get()
                .getSessionsForUser(new EvseId(EVSE), new AuthId("BRINOBEX-RF01"), NONE).blockingGet();
        // Assumes a Some holding a Success; any other result fails here with ClassCastException.
        SessionId id = ((ReportSubmitter.ReportResult.Success) ((Result.Some<ReportSubmitter.ReportResult>) started).value).getId();
        // Stored as the current session, which is what makes the screen treat it as followed;
        // blockingAwait waits for the write.
        component.currentSessionRepositoryProvider.get().updateCurrentSession(new UpdateOutcome.Update(id)).blockingAwait();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActiveSessionActivity.class)
                .putExtra(ActiveSessionActivity.EXTRA_SESSION_ID, id.value)
                .putExtra(ActiveSessionActivity.EXTRA_EVSE_ID, EVSE);
        // setup() takes the activity through create, start and resume.
        ActiveSessionActivity activity = Robolectric.buildActivity(ActiveSessionActivity.class, intent).setup().get();
        LinearLayout controls = activity.findViewById(R.id.active_session_control_container);
        // The first child existing and being enabled marks the controls as loaded.
        idleUntil(() -> controls.getChildCount() > 0 && controls.getChildAt(0).isEnabled());

        // Not finishing shows the screen kept itself open for the followed session.
        assertFalse(activity.isFinishing());
        Button stop = (Button) controls.getChildAt(0);
        assertEquals(activity.getString(R.string.stop_charging), stop.getText().toString());

        Forms.tap(stop);
        // Waits up to 10 s for a current session to be present and unwraps it.
        ChargingSession session = ((Optional.Some<ChargingSession>) sessions.currentSessionProvider.get().stream()
                .filter(it -> it instanceof Optional.Some).timeout(10, TimeUnit.SECONDS).blockingFirst()).value;
        // Skips Started statuses; the first other status must be StopRequested, and timeout throws
        // if none comes within 10 s.
        ChargingSession.Status stopping = session.getStatus()
                .filter(it -> !(it instanceof ChargingSession.Status.Active.Started)).timeout(10, TimeUnit.SECONDS).blockingFirst();
        assertTrue(String.valueOf(stopping), stopping instanceof ChargingSession.Status.Active.StopRequested);
    }
}

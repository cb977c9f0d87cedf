/*
 * Builds the real Dagger app component under Robolectric and takes from it the legacy
 * SharedPreferences and the ToggleController that decides whether feedback may be asked. The tests
 * write the opened count and the last-seen time straight into those preferences, call reset,
 * enable or disable on the controller, and read its stream for the current answer. The preferences
 * are cleared in setUp so that no count leaks from one test into the next.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

import app.account.ToggleController;
import app.di.component2.DaggerAppComponent;
import app.di.modules.AppGraph;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * When the home screen may ask for feedback: once the app has been opened in more separate
 * sessions than the remote config's threshold (5 by default), not right after the prompt was
 * shown, and never again once feedback was given. A session counts when the app comes back more
 * than an hour after it was last seen.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackPromptSchedulingTest {

    /**
     * Preference keys the controller reads and writes; the tests must use the same strings to seed
     * and inspect its state.
     */
    private static final String OPENED = "com.brinobex.businessapp.key.main_opened_count";
    private static final String LAST_SEEN = "com.brinobex.businessapp.key.main_last_seen_millis";

    private SharedPreferences appPrefs;
    private ToggleController scheduler;

    @Before
    public void setUp() {
        Application application = RuntimeEnvironment.getApplication();
        DaggerAppComponent.Builder builder = new DaggerAppComponent.Builder(null);
        builder.appModule = new AppGraph(application, true, false);
        DaggerAppComponent component = new DaggerAppComponent(builder, null);
        appPrefs = component.legacyPreferencesProvider.get();
        // commit rather than apply, so the clear is written before the controller is obtained.
        appPrefs.edit().clear().commit();
        scheduler = component.toggleControllerProvider.get();
    }

    /** The component's remote config set its in-app defaults (pinning on) on the process-wide config. */
    @After
    public void tearDown() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
    }

    /** The scheduler's current answer, once the remote config has delivered its values. */
    private boolean mayAsk() {
        // A fresh subscription for each call, disposed afterwards, so earlier answers do not pile
        // up.
        TestObserver<Boolean> answers = scheduler.stream().test();
        // Runs the pending main-looper work, where the remote config delivers its values, so the
        // last emitted value is the settled answer.
        shadowOf(Looper.getMainLooper()).idle();
        List<Boolean> values = answers.values();
        answers.dispose();
        return values.get(values.size() - 1);
    }

    @Test
    public void asksOnceTheAppWasOpenedInMoreSessionsThanTheThreshold() {
        // Five openings, with the app seen just now.
        appPrefs.edit().putInt(OPENED, 5).putLong(LAST_SEEN, System.currentTimeMillis()).commit();
        // Coming back within the hour is the same session.
        scheduler.reset();
        assertEquals(5, appPrefs.getInt(OPENED, 0));
        // 5 is not more than the threshold of 5, so the answer is no.
        assertEquals(false, mayAsk());

        // Two hours is more than an hour, so the next reset counts a new session: 5 becomes 6,
        // which is above 5.
        appPrefs.edit().putLong(LAST_SEEN, System.currentTimeMillis() - 2 * 60 * 60 * 1000L).commit();
        scheduler.reset();
        assertEquals(6, appPrefs.getInt(OPENED, 0));
        assertEquals(true, mayAsk());
    }

    @Test
    public void showingThePromptStartsCountingAgainAndGivenFeedbackEndsIt() {
        appPrefs.edit().putInt(OPENED, 9).commit();
        // enable() sets the count back to 0, so the prompt is not due again right away.
        scheduler.enable();
        assertEquals(0, appPrefs.getInt(OPENED, -1));
        assertEquals(false, mayAsk());

        appPrefs.edit().putInt(OPENED, 20).commit();
        // After disable() the answer stays false even with a count of 20.
        scheduler.disable();
        assertEquals(false, mayAsk());
    }
}

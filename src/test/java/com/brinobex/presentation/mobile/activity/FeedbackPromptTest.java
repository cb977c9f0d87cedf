package com.brinobex.presentation.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static app.testing.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import app.backend.standin.BackendStandInServer;
import app.core.BusinessApplication;
import app.testing.Forms;

import com.brinobex.businessapp.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The home screen asks for feedback once the app was opened in more sessions than the threshold
 * (five), each opening an hour or more after the last: "not good", then "sure", opens the feedback
 * form in the browser, the sessions are counted anew and the next opening doesn't ask.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brinobex.presentation.mobile.activity")
public class FeedbackPromptTest {

    private static final String OPENED = "com.brinobex.businessapp.key.main_opened_count";
    private static final String LAST_SEEN = "com.brinobex.businessapp.key.main_last_seen_millis";

    private BackendStandInServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendStandInServer.start();
        server.pointAppHere();
    }

    @After
    public void tearDown() {
        server.close();
        // Resets the remote config defaults to an empty map so none set during this test reach the
        // next one.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
    }

    /**
     * The user opens the app more than an hour after the last time: the home screen is created
     * anew, while the one before it stays stopped behind it.
     */
    private static ActivityController<MainActivity> openedLater(SharedPreferences appPrefs) {
        // 2 * 3600_000L puts the last sighting two hours back, past the one-hour gap; commit
        // writes synchronously, so the activity built next reads the new value.
        appPrefs.edit().putLong(LAST_SEEN, System.currentTimeMillis() - 2 * 3600_000L).commit();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void theSixthOpeningAsksForFeedbackAndTheAnswerOpensTheFormAndEndsTheAsking() {
        SharedPreferences appPrefs = ((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent
                .legacyPreferencesProvider.get();
        // The first five openings don't ask.
        for (int opening = 1; opening <= 5; opening++) {
            MainActivity home = openedLater(appPrefs).pause().stop().get();
            assertNull(home.findViewById(R.id.positive_button));
        }

        MainActivity main = openedLater(appPrefs).get();
        waitFor(() -> main.findViewById(R.id.positive_button) != null);
        TextView message = main.findViewById(R.id.message);
        assertEquals(main.getString(R.string.experience_question), message.getText().toString());
        Forms.tap(main.findViewById(R.id.negative_button));
        assertEquals(main.getString(R.string.feedback_question), message.getText().toString());
        Forms.tap(main.findViewById(R.id.positive_button));

        Intent form = null;
        // Drains every started intent and keeps the last ACTION_VIEW one, skipping any other
        // screen the home screen started.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            form = Intent.ACTION_VIEW.equals(next.getAction()) ? next : form;
        }
        assertTrue(String.valueOf(form), form != null && form.getDataString().startsWith("https://example.com/feedback"));
        assertNull(main.findViewById(R.id.positive_button));
        // The -1 default tells a missing key apart from a counter reset to zero.
        assertEquals(0, appPrefs.getInt(OPENED, -1));

        // The next opening doesn't ask again.
        MainActivity later = openedLater(appPrefs).get();
        // Gives the prompt up to two seconds to appear; the assertion below then requires that it
        // never did.
        waitFor(() -> later.findViewById(R.id.positive_button) != null, 2_000);
        assertNull(later.findViewById(R.id.positive_button));
    }
}

package com.brinobex.presentation.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static app.testing.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import app.backend.standin.BackendStandInServer;
import app.core.BusinessApplication;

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
import org.robolectric.annotation.Config;

/**
 * The home screen asks for feedback once the app was opened in more sessions than the threshold:
 * "not good", then "sure", opens the feedback form in the browser, and the sessions are counted
 * anew.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brinobex.presentation.mobile.activity")
public class FeedbackPromptTest {

    private static final String OPENED = "com.brinobex.businessapp.key.main_opened_count";

    private BackendStandInServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendStandInServer.start();
        server.pointAppHere();
    }

    @After
    public void tearDown() {
        server.close();
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
    }

    @Test
    public void theAnsweredPromptOpensTheFeedbackForm() {
        SharedPreferences appPrefs = ((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent
                .legacyPreferencesProvider.get();
        // Five sessions so far, the last one more than an hour ago: this opening is the sixth.
        appPrefs.edit().putInt(OPENED, 5)
                .putLong("com.brinobex.businessapp.key.main_last_seen_millis", System.currentTimeMillis() - 2 * 3600_000L).commit();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.positive_button) != null);
        TextView message = main.findViewById(R.id.message);
        assertEquals(main.getString(R.string.experience_question), message.getText().toString());

        main.findViewById(R.id.negative_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.feedback_question), message.getText().toString());
        main.findViewById(R.id.positive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent form = null;
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            form = Intent.ACTION_VIEW.equals(next.getAction()) ? next : form;
        }
        assertTrue(String.valueOf(form), form != null && form.getDataString().startsWith("https://example.com/feedback"));
        assertNull(main.findViewById(R.id.positive_button));
        assertEquals(0, appPrefs.getInt(OPENED, -1));
    }
}

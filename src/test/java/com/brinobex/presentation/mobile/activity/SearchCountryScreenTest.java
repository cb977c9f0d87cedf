package com.brinobex.presentation.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.widget.SearchView;

import app.backend.standin.BackendStandInServer;
import app.testing.Forms;
import app.testing.Screens;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The billing forms' country picker opened from the Application against the backend stand-in:
 * the query narrows the backend's countries by name, and tapping a country hands its code, name
 * and postal code example back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchCountryScreenTest {

    private BackendStandInServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendStandInServer.start();
        server.pointAppHere();
        // Two countries, so that filtering can be seen: the query below keeps the first and drops
        // the second.
        server.state().addCountry("NL", "Netherlands", "^\\d{4}[A-Z]{2}$", "1234AB", Collections.singletonList("sepa"), true, 2, 5);
        server.state().addCountry("DE", "Germany", "^\\d{5}$", "12345", Collections.singletonList("sepa"), true, 3, 7);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void theQueryNarrowsTheListAndTheTappedCountryIsHandedBack() {
        // The intent comes from the activity's own companion factory, as the billing forms open
        // it.
        SearchCountryActivity activity = Robolectric.buildActivity(SearchCountryActivity.class,
                SearchCountryActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        waitFor(() -> Forms.shown(activity, "Germany") != null);

        // The user opens the toolbar's search box and types.
        Forms.tap(Screens.find(activity.getWindow().getDecorView(), view -> view.getId() == androidx.appcompat.R.id.search_button));
        SearchView.SearchAutoComplete box = Screens.find(activity.getWindow().getDecorView(),
                view -> view instanceof SearchView.SearchAutoComplete);
        // "neth" is part of Netherlands but not of Germany, so only Germany must drop out of the
        // list.
        box.setText("neth");
        waitFor(() -> Forms.shown(activity, "Germany") == null);
        // The wait does not fail on its own, so this assertion is what reports a list that did not
        // narrow.
        assertNull(Forms.shown(activity, "Germany"));

        Forms.tap(activity, "Netherlands");
        // The picker finishes after the tap; the test waits until it is finishing.
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        // -1 is Activity.RESULT_OK.
        assertEquals(-1, shadowOf(activity).getResultCode());
        // Code and name come back as string extras under these keys.
        assertEquals("NL", shadowOf(activity).getResultIntent().getStringExtra("country.iso_code"));
        assertEquals("Netherlands", shadowOf(activity).getResultIntent().getStringExtra("country.display_name"));
    }

    /**
     * Polls for up to ten seconds of real time and returns quietly when time runs out, so the
     * caller's assertion is what reports a failure.
     */
    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each round moves the main looper's clock 50 ms ahead and runs what is due, which
            // lets delayed work such as filtering take place.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}

/*
 * Checks the analytics tracker and the crash reporter against the Firebase instances, which record
 * what they receive. The click test counts events from before its calls because the analytics
 * instance is shared across tests, and it expects only the click to add one. The toggle goes to
 * user properties instead. The Crashlytics test reads the last recorded exception and the last log
 * line.
 */
package app.error2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Analytics and crash reporting: event names and categories reach analytics with dashes turned
 * into underscores, toggles become user properties, and reported errors reach Crashlytics.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsReportingTest {

    @Test
    public void clicksAndTogglesAreSentWithSanitizedNames() {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        FirebaseAnalyticsTracker tracker = new FirebaseAnalyticsTracker(analytics);
        int before = analytics.getEvents().size();

        tracker.trackClick("charge-card", "tap-start");
        tracker.trackToggle("dark-mode", true);

        List<FirebaseAnalytics.Event> events = analytics.getEvents();
        // One more event, not two, shows that trackToggle sends no event.
        assertEquals(before + 1, events.size());
        FirebaseAnalytics.Event click = events.get(events.size() - 1);
        // The action becomes the event name and the category goes into the event_category
        // parameter, each with its dashes replaced: tap-start turns into tap_start.
        assertEquals("tap_start", click.name);
        Bundle params = click.params;
        assertEquals("charge_card", params.getString("event_category"));
        // Toggle names are passed on unchanged.
        assertEquals("true", analytics.getUserProperties().get("dark-mode"));
    }

    @Test
    public void reportedErrorsAndLinesReachCrashlytics() {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        CrashlyticsErrorReporter reporter = new CrashlyticsErrorReporter(crashlytics, new ErrorLogger());
        IllegalStateException failure = new IllegalStateException("boom");

        reporter.info("session started");
        reporter.error(failure);

        List<Throwable> recorded = crashlytics.getRecordedExceptions();
        // The exact exception object is recorded, not a copy or a wrapper.
        assertSame(failure, recorded.get(recorded.size() - 1));
        List<String> lines = crashlytics.getLogLines();
        String last = lines.get(lines.size() - 1);
        // Log lines carry a prefix ending in a space before the message; cutting after the first
        // space leaves the text given to info.
        assertEquals("session started", last.substring(last.indexOf(' ') + 1));
    }
}

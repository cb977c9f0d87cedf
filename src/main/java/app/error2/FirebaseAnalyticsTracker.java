/*
 * Forwards tracking calls to Firebase Analytics. Click, event, timing and screen calls become
 * logged events whose Bundle carries a category, label, value or screen name. View, toggle and
 * error calls set or clear user properties instead. Event names and Bundle strings go through
 * sanitize first, but user property names and values are passed as given. The only state is the
 * analytics handle, so nothing is kept between calls.
 */
package app.error2;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.charging.events.EventTracker;

import java.util.Objects;

public final class FirebaseAnalyticsTracker implements EventTracker, ScreenTracker {
    public final FirebaseAnalytics analytics;

    public FirebaseAnalyticsTracker(FirebaseAnalytics firebaseAnalytics) {
        x1.m.b.i.d(firebaseAnalytics, "firebaseAnalytics");
        this.analytics = firebaseAnalytics;
    }

    @Override
    public void trackView(String name, String value) {
        x1.m.b.i.d(name, "name");
        x1.m.b.i.d(value, "value");
        // Stores value as a user property keyed by name instead of logging an event, so a later
        // call with the same name overwrites it.
        this.analytics.setUserProperty(name, value);
    }

    @Override
    public void trackClick(String category, String action) {
        x1.m.b.i.d(category, "category");
        x1.m.b.i.d(action, "action");
        String eventName = sanitize(action);
        Bundle bundle = new Bundle();
        bundle.putString("event_category", sanitize(category));
        this.analytics.logEvent(eventName, bundle);
    }

    @Override
    public void trackEvent(String category, String action, String label) {
        x1.m.b.i.d(category, "category");
        x1.m.b.i.d(action, "action");
        x1.m.b.i.d(label, "label");
        String eventName = sanitize(action);
        Bundle bundle = new Bundle();
        bundle.putString("event_category", sanitize(category));
        bundle.putString("event_label", sanitize(label));
        this.analytics.logEvent(eventName, bundle);
    }

    @Override
    public void trackError(String name) {
        x1.m.b.i.d(name, "name");
        // Passing null clears the user property called name. No event is logged.
        this.analytics.setUserProperty(name, null);
    }

    public void setUserId(String userId) {
        x1.m.b.i.d(userId, "userId");
        this.analytics.setUserId(userId);
    }

    @Override
    public void trackTiming(String category, String action, long value) {
        x1.m.b.i.d(category, "category");
        x1.m.b.i.d(action, "action");
        String eventName = sanitize(action);
        Bundle bundle = new Bundle();
        bundle.putString("event_category", sanitize(category));
        // The number is sent unchanged as a long under event_value; only the event name and
        // category are sanitized.
        bundle.putLong("event_value", value);
        this.analytics.logEvent(eventName, bundle);
    }

    @Override
    public void trackToggle(String name, boolean isEnabled) {
        x1.m.b.i.d(name, "name");
        // The boolean becomes the string "true" or "false", because user property values are
        // strings.
        this.analytics.setUserProperty(name, isEnabled ? "true" : "false");
    }

    @Override
    public void trackScreen(Activity activity, String screen) {
        x1.m.b.i.d(activity, "activity");
        x1.m.b.i.d(screen, "screen");
        String screenName = sanitize(screen);
        // setCurrentScreen ties the screen to the activity. The current_screen event that follows
        // carries the same sanitized name as an ordinary event parameter.
        this.analytics.setCurrentScreen(activity, screenName, null);
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        this.analytics.logEvent("current_screen", bundle);
    }

    @Override
    public void trackScreen(String screen) {
        x1.m.b.i.d(screen, "screen");
        // Without an activity only the current_screen event is sent.
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", sanitize(screen));
        this.analytics.logEvent("current_screen", bundle);
    }

    // Replaces dashes with underscores in names sent to analytics.
    public final String sanitize(String s) {
        return x1.r.h.m(s, "-", "_", false, 4);
    }
}

/*
 * Builds a new FirebaseAnalyticsTracker on every get() call. It wraps whatever FirebaseAnalytics
 * instance analyticsProvider returns at that moment, so repeated calls give distinct trackers.
 */
package app.error2;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseAnalyticsTrackerFactory implements w1.a.a {
    public final w1.a.a<FirebaseAnalytics> analyticsProvider;

    public FirebaseAnalyticsTrackerFactory(w1.a.a<FirebaseAnalytics> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        return new FirebaseAnalyticsTracker(analyticsProvider.get());
    }
}

/*
 * Returns the FirebaseAnalyticsTracker obtained from trackerProvider on each get(), unchanged; a
 * null tracker throws NullPointerException. QNonNullFactory has identical code over the same
 * tracker type.
 */
package app.di.modules;

import app.error2.FirebaseAnalyticsTracker;

import java.util.Objects;

public final class QDelegateFactory implements w1.a.a {
    public final w1.a.a<FirebaseAnalyticsTracker> trackerProvider;

    public QDelegateFactory(w1.a.a<FirebaseAnalyticsTracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    @Override
    public Object get() {
        FirebaseAnalyticsTracker tracker = trackerProvider.get();
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
        return tracker;
    }
}

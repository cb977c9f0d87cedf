/*
 * Looks up FirebaseAnalytics for the application context of the Application from
 * applicationProvider on each get(). getInstance hands back the process-wide instance, so repeated
 * calls return the same object. A null result throws NullPointerException.
 */
package app.di.modules;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

public final class FirebaseAnalyticsFactory implements w1.a.a {
    public final w1.a.a<Application> applicationProvider;

    public FirebaseAnalyticsFactory(w1.a.a<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(applicationProvider.get().getApplicationContext());
        Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}

/*
 * Supplies PushSubscriptionRepository instances built from shared preferences and a session state
 * API, both taken from their providers at call time.
 */
package app.repository;

import android.content.SharedPreferences;
import app.backend.api2.SessionStateApi;

/**
 * Provider that builds a new PushSubscriptionRepository on each get call.
 */
public final class SessionStoreFactory2 implements w1.a.a<PushSubscriptionRepository> {
    public final w1.a.a<SharedPreferences> preferencesProvider;
    /**
     * Holds the session state API provider, not a configuration source.
     */
    public final w1.a.a<SessionStateApi> configProvider;

    public SessionStoreFactory2(w1.a.a<SharedPreferences> preferences, w1.a.a<SessionStateApi> sessionStateApi) {
        this.preferencesProvider = preferences;
        this.configProvider = sessionStateApi;
    }

    @Override
    public PushSubscriptionRepository get() {
        return new PushSubscriptionRepository(this.preferencesProvider.get(), this.configProvider.get());
    }
}

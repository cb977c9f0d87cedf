/*
 * Builds a new FirebaseRemoteConfigSource on every get() call from the four providers' current
 * values. Each new source registers defaults again and starts its own fetch-and-activate, because
 * the constructor does that. The constructor takes prefs before remote config, which differs from
 * the field order, and get() passes them in the source constructor's order.
 */
package app.error2;

import android.content.Context;
import android.content.SharedPreferences;

public final class FirebaseRemoteConfigSourceFactory implements w1.a.a {
    public final w1.a.a<Context> contextProvider;
    public final w1.a.a<com.google.firebase.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider;
    public final w1.a.a<SharedPreferences> prefsProvider;
    public final w1.a.a<com.google.gson.Gson> gsonProvider;

    public FirebaseRemoteConfigSourceFactory(w1.a.a<Context> contextProvider, w1.a.a<SharedPreferences> prefsProvider,
                                             w1.a.a<com.google.firebase.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider, w1.a.a<com.google.gson.Gson> gsonProvider) {
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Object get() {
        // The arguments must follow the source constructor's order: context, prefs, remote config,
        // gson.
        return new FirebaseRemoteConfigSource(
                contextProvider.get(),
                prefsProvider.get(),
                remoteConfigProvider.get(),
                gsonProvider.get());
    }
}

/*
 * Passes through the FirebaseRemoteConfigSource from configProvider on each get(). The only step
 * added is a null check that throws NullPointerException; the value is neither wrapped nor kept.
 */
package app.di.modules;

import app.error2.FirebaseRemoteConfigSource;

import java.util.Objects;

public final class LFactory implements w1.a.a {
    public final w1.a.a<FirebaseRemoteConfigSource> configProvider;

    public LFactory(w1.a.a<FirebaseRemoteConfigSource> configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        FirebaseRemoteConfigSource config = configProvider.get();
        Objects.requireNonNull(config, "Cannot return null from a non-@Nullable @Provides method");
        return config;
    }
}

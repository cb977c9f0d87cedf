/*
 * Singleton whose get() returns FirebaseRemoteConfig.getInstance(). It first calls
 * FirebaseApp.getInstance(), which throws IllegalStateException unless the default app already
 * exists; AppGraph's constructor initializes it.
 */
package app.di.modules;

import java.util.Objects;

public final class InstanceIdFactory implements w1.a.a {
    public static final InstanceIdFactory INSTANCE = new InstanceIdFactory();

    @Override
    public Object get() {
        com.google.firebase.FirebaseApp.getInstance();
        com.google.firebase.remoteconfig.FirebaseRemoteConfig instance = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}

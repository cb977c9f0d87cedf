/*
 * Returns AppGraph's tracker, the ExceptionFactory also stored in CommonExtensionsKt.remoteConfig,
 * so both paths reach one object. A null field throws NullPointerException.
 */
package app.di.modules;

import app.load.response.ErrorFactory;

import java.util.Objects;

public final class TrackerFactory implements w1.a.a {
    public final AppGraph module;

    public TrackerFactory(AppGraph module) {
        this.module = module;
    }

    @Override
    public Object get() {
        ErrorFactory tracker = module.tracker;
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
        return tracker;
    }
}

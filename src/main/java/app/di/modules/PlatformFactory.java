/*
 * Returns AppGraph's platform ResponseState, which its constructor sets to LoadedResponse or
 * EmptyResponse. It throws NullPointerException if the field is null.
 */
package app.di.modules;

import app.load.response.ResponseState;

import java.util.Objects;

public final class PlatformFactory implements w1.a.a {
    public final AppGraph module;

    public PlatformFactory(AppGraph module) {
        this.module = module;
    }

    @Override
    public Object get() {
        ResponseState platform = module.platform;
        Objects.requireNonNull(platform, "Cannot return null from a non-@Nullable @Provides method");
        return platform;
    }
}

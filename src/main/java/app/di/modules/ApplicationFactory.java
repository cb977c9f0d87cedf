/*
 * Hands out the Application stored in AppGraph on every get(). A null field throws
 * NullPointerException with the message shown instead of being returned.
 */
package app.di.modules;

import android.app.Application;

import java.util.Objects;

public final class ApplicationFactory implements w1.a.a {
    public final AppGraph module;

    public ApplicationFactory(AppGraph module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Application application = module.application;
        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
    }
}

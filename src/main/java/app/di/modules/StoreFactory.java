/*
 * Returns AppGraph's store Logger: a CrashlyticsErrorReporter in release builds and a
 * LoggingErrorReporter otherwise. A null field throws NullPointerException.
 */
package app.di.modules;

import app.load.response.Logger;

import java.util.Objects;

public final class StoreFactory implements w1.a.a {
    public final AppGraph module;

    public StoreFactory(AppGraph module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Logger store = module.store;
        Objects.requireNonNull(store, "Cannot return null from a non-@Nullable @Provides method");
        return store;
    }
}

/*
 * Returns the AppUpdateManager that AppGraph created with AppUpdateManagerFactory, the same
 * instance on every call. A null field throws NullPointerException with the message shown.
 */
package app.di.modules;

import java.util.Objects;

public final class TokenProviderFactory implements w1.a.a {
    public final AppGraph module;

    public TokenProviderFactory(AppGraph module) {
        this.module = module;
    }

    @Override
    public Object get() {
        com.google.android.play.core.appupdate.AppUpdateManager tokenProvider = module.tokenProvider;
        Objects.requireNonNull(tokenProvider, "Cannot return null from a non-@Nullable @Provides method");
        return tokenProvider;
    }
}

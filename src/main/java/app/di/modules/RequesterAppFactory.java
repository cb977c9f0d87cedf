/*
 * Returns the RequesterApp that AppGraph obtained from GetAppRequester when it was constructed, so
 * every call yields that one instance. A null field throws NullPointerException.
 */
package app.di.modules;

import com.brinobex.data.backend.request.RequesterApp;

import java.util.Objects;

public final class RequesterAppFactory implements w1.a.a {
    public final AppGraph module;

    public RequesterAppFactory(AppGraph module) {
        this.module = module;
    }

    @Override
    public Object get() {
        RequesterApp requester = module.requester;
        Objects.requireNonNull(requester, "Cannot return null from a non-@Nullable @Provides method");
        return requester;
    }
}

/*
 * Returns the Context held by ContextHolder on each get(). It throws NullPointerException with the
 * given message when ContextHolder was built with null.
 */
package app.di.modules;

import android.content.Context;

import java.util.Objects;

public final class ContextFactory implements w1.a.a {
    public final ContextHolder module;

    public ContextFactory(ContextHolder module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Context context = module.context;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}

/*
 * Provider that builds a new FollowMenuPresenter on each get(), taking a fresh value from the
 * context provider every time.
 */
package app.charging.ui;

import android.content.Context;

public final class ContextBasedFactory implements w1.a.a {
    public final w1.a.a<Context> contextProvider;

    public ContextBasedFactory(w1.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return new FollowMenuPresenter(this.contextProvider.get());
    }
}

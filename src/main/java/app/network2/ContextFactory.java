package app.network2;

import android.content.Context;

/**
 * A factory for creating ConnectivityStatusProvider objects from the injected context.
 */
public final class ContextFactory implements w1.a.a {

    /**
     * Resolved only when get() runs, so each call builds a new provider from whatever context is
     * current.
     */
    public final w1.a.a<Context> contextProvider;

    public ContextFactory(w1.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        // Every call returns a fresh instance; nothing is cached here.
        return new ConnectivityStatusProvider(contextProvider.get());
    }
}

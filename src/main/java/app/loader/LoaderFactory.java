package app.loader;

import android.content.Context;

/**
 * Creates a new ResourceLoader on every get(), all sharing the same data provider.
 */
public final class LoaderFactory implements w1.a.a<ResourceLoader<?>> {
    public final w1.a.a<Context> contextProvider;
    public final w1.a.a loaderProvider;

    public LoaderFactory(w1.a.a contextProvider, w1.a.a loaderProvider) {
        this.contextProvider = contextProvider;
        this.loaderProvider = loaderProvider;

    }

    @Override
    public ResourceLoader<?> get() {
        // The provider itself is handed over, so the loader creates its data lazily
        return new ResourceLoader(contextProvider.get(), this.loaderProvider);
    }
}

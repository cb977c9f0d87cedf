package app.di.modules;

import android.app.Application;

/**
 * Builds a new instance on every get. The injected client is wrapped and set on the builder before
 * the build, and the result is not null-checked.
 */
public final class ImageLoaderFactory implements w1.a.a {
    public final w1.a.a<Application> applicationProvider;

    public final w1.a.a<z1.x> clientProvider;

    public ImageLoaderFactory(w1.a.a<Application> applicationProvider,
            w1.a.a<z1.x> clientProvider) {
        this.applicationProvider = applicationProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Object get() {
        Application application = applicationProvider.get();
        z1.x client = clientProvider.get();
        g.h.h.e.h.a builder = new g.h.h.e.h.a(application, null);
        builder.b = new u1.b.c(client);
        return new g.h.h.e.h(builder, null);
    }
}

package app.di.modules;

import java.util.Objects;

/**
 * Resolves the instance on every get, using the same lookup AppGraph uses for Crashlytics. A null
 * result throws NullPointerException.
 */
public final class InstanceIdFactory implements w1.a.a {
    public static final InstanceIdFactory INSTANCE = new InstanceIdFactory();

    @Override
    public Object get() {
        g.i.e.c firebaseApp = g.i.e.c.b();
        firebaseApp.a();
        g.i.e.u.g_2 instance = firebaseApp.d_4.a(g.i.e.u.o.class).c();
        Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}

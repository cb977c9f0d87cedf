/*
 * Singleton whose get() returns the boxed Long 100 on every call.
 */
package app.di.modules;

public final class LongValue100Factory implements w1.a.a {
    public static final LongValue100Factory INSTANCE = new LongValue100Factory();

    @Override
    public Object get() {
        return 100L;
    }
}

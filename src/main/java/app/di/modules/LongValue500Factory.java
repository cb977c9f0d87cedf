/*
 * Singleton whose get() returns the boxed Long 500 on every call.
 */
package app.di.modules;

public final class LongValue500Factory implements w1.a.a {
    public static final LongValue500Factory INSTANCE = new LongValue500Factory();

    @Override
    public Object get() {
        return 500L;
    }
}

/*
 * Shared INSTANCE whose get() builds a new ThreadCheckInterceptor, which reads StrictFlags.enabled
 * when it is created.
 */
package app.error2;

public final class ThreadCheckInterceptorFactory implements w1.a.a {
    public static final ThreadCheckInterceptorFactory INSTANCE = new ThreadCheckInterceptorFactory();

    @Override // w1.a.a
    public Object get() {
        return new ThreadCheckInterceptor();
    }
}

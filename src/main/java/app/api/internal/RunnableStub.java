/*
 * Runnable whose run method does nothing when called.
 */
package app.api.internal;

public final class RunnableStub implements Runnable {
    @Override
    public final void run() {}
}

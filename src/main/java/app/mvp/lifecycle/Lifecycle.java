/*
 * Contract with start and stop callbacks, implemented by DisposableLifecycle.
 */
package app.mvp.lifecycle;

public interface Lifecycle {
    void start();
    void stop();
}

/*
 * Lifecycle that also receives a view and a router through attach.
 */
package app.mvp.lifecycle;

public interface RoutedLifecycle<VIEW, ROUTER> extends Lifecycle {
    void attach(VIEW view, ROUTER router);
}

/*
 * Parameterless onFinish callback extended by many charge interfaces.
 */
package app.charging.callback;

public interface ChargeSessionLifecycle {

    void onFinish();
}

/*
 * Parameterless onFinished callback shared by the routing and entry interfaces.
 */
package app.charging.callback;

public interface ChargeFinishListener {
    void onFinished();
}

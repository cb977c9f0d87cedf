/*
 * Receives a single untyped Object value, which the receiver must cast to use.
 */
package app.charging.callback;

public interface ChargeValueListener {
    void onValue(Object value);
}

/*
 * Single-method contract for objects that can be acknowledged, with no arguments or result.
 */
package app.charging;

public interface Acknowledgeable {
    void acknowledge();
}

/*
 * Asks the implementer to call the given phone number.
 */
package app.charging.callback;

public interface PhoneCallback {
    void call(String phoneNumber);
}

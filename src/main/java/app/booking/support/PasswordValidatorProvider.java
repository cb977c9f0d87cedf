/*
 * Supplies validators through get(), which creates a new PasswordValidator2 on every call;
 * INSTANCE is a shared provider with no state.
 */
package app.booking.support;

import w1.a.a;

public final class PasswordValidatorProvider implements
  a {
    public static final PasswordValidatorProvider INSTANCE = new PasswordValidatorProvider();

    @Override
    public Object get() {
        return new PasswordValidator2();
    }
}

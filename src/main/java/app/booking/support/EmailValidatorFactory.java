/*
 * Provider that hands out a new EmailValidatorImpl on every get call, through one shared INSTANCE.
 */
package app.booking.support;

import javax.inject.Provider;

public final class EmailValidatorFactory implements Provider {
    public static final EmailValidatorFactory INSTANCE = new EmailValidatorFactory();

    @Override
    public EmailValidatorImpl get() {
        return new EmailValidatorImpl();
    }
}

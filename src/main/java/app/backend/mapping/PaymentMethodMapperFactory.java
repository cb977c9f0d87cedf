/*
 * Singleton provider whose get returns a new PaymentMethodMapper, a class with no fields, on every
 * call.
 */
package app.backend.mapping;

import javax.inject.Provider;

public final class PaymentMethodMapperFactory implements Provider {
    public static final PaymentMethodMapperFactory INSTANCE = new PaymentMethodMapperFactory();

    @Override
    public final Object get() {
        return new PaymentMethodMapper();
    }
}

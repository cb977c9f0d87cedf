/*
 * Provides a new, empty SubscriptionRelayStoreImpl on each get call through the shared singleton
 * factory.
 */
package app.charging.repository.impl;

import javax.inject.Provider;

public final class SubscriptionRelayStoreFactory implements Provider {
    public static final SubscriptionRelayStoreFactory INSTANCE = new SubscriptionRelayStoreFactory();

    @Override
    public Object get() {
        return new SubscriptionRelayStoreImpl();
    }
}

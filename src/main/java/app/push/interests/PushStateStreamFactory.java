/*
 * Builds PushStateStreamImpl instances for injection. Each get() call asks both injected sources
 * for their current repository and returns a new stream object that holds them.
 */
package app.push.interests;

import app.subscription.countries.PushTokenRepository;
import app.subscription.countries.SubscriptionRepository;

public final class PushStateStreamFactory implements w1.a.a {
    public final w1.a.a<SubscriptionRepository> chargeSessionStateRepositoryProvider;
    public final w1.a.a<PushTokenRepository> pushTokenRepositoryProvider;

    public PushStateStreamFactory(w1.a.a<PushTokenRepository> pushTokenRepositoryProvider, w1.a.a<SubscriptionRepository> chargeSessionStateRepositoryProvider) {
        this.pushTokenRepositoryProvider = pushTokenRepositoryProvider;
        this.chargeSessionStateRepositoryProvider = chargeSessionStateRepositoryProvider;
    }

    @Override
    public Object get() {
        return new PushStateStreamImpl(this.pushTokenRepositoryProvider.get(), this.chargeSessionStateRepositoryProvider.get());
    }
}

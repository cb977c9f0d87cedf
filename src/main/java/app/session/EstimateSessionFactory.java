/*
 * Builds a fresh EstimateSessionImpl on each get call, passing it the SubscriptionGuard read from
 * the injected source at that moment.
 */
package app.session;

import app.guard.SubscriptionGuard;

public final class EstimateSessionFactory implements w1.a.a {

    public final w1.a.a<SubscriptionGuard> checkThreadProvider;

    public EstimateSessionFactory(w1.a.a<SubscriptionGuard> checkThreadProvider) {
        this.checkThreadProvider = checkThreadProvider;
    }

    @Override // w1.a.a
    public Object get() {
        return new EstimateSessionImpl(this.checkThreadProvider.get());
    }
}

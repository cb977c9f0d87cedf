/*
 * Builds a new ObserveSubscriptionImpl on each get, taking the push token repository and the
 * status repository from their providers at that moment. The status provider supplies what the
 * implementation stores as subscriptionRepository and passes to its helper functions.
 */
package app.core.data.subscription.location.observe;

import app.core.data.repository.ChargePointStatusRepository;
import app.core.data.repository.PushTokenRepository;

public final class ObserveSubscriptionImpl_Factory implements w1.a.a {
    public final w1.a.a<PushTokenRepository> pushTokenRepositoryProvider;
    public final w1.a.a<ChargePointStatusRepository> subscriptionRepositoryProvider;

    public ObserveSubscriptionImpl_Factory(w1.a.a<PushTokenRepository> pushTokenRepositoryProvider, w1.a.a<ChargePointStatusRepository> subscriptionRepositoryProvider) {
        this.pushTokenRepositoryProvider = pushTokenRepositoryProvider;
        this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    }

    @Override
    public Object get() {
        return new ObserveSubscriptionImpl(this.pushTokenRepositoryProvider.get(), this.subscriptionRepositoryProvider.get());
    }
}

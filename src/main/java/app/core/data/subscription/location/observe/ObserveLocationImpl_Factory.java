/*
 * Builds a new ObserveLocationImpl on each get, taking the push token repository and the charge
 * point status repository from their providers at that moment. The providers are passed in
 * token-then-status order, the order the ObserveLocationImpl constructor takes them.
 */
package app.core.data.subscription.location.observe;

import app.core.data.repository.ChargePointStatusRepository;
import app.core.data.repository.PushTokenRepository;

public final class ObserveLocationImpl_Factory implements w1.a.a {
    public final w1.a.a<ChargePointStatusRepository> chargePointStatusRepositoryProvider;
    public final w1.a.a<PushTokenRepository> pushTokenRepositoryProvider;

    public ObserveLocationImpl_Factory(w1.a.a<PushTokenRepository> pushTokenRepositoryProvider, w1.a.a<ChargePointStatusRepository> chargePointStatusRepositoryProvider) {
        this.pushTokenRepositoryProvider = pushTokenRepositoryProvider;
        this.chargePointStatusRepositoryProvider = chargePointStatusRepositoryProvider;
    }

    @Override
    public Object get() {
        return new ObserveLocationImpl(this.pushTokenRepositoryProvider.get(), this.chargePointStatusRepositoryProvider.get());
    }
}

/*
 * Builds a new SetVehicleFilterImpl on each get, resolving the preference repository and the
 * subscription guard from their providers at that moment. It passes them in the order the
 * implementation's constructor takes them.
 */
package app.filter.impl;

import app.subscription.countries.PreferenceRepository;
import app.guard.SubscriptionGuard;

public final class SetVehicleFilterImpl_Factory implements w1.a.a {
    public final w1.a.a<SubscriptionGuard> checkThreadProvider;
    public final w1.a.a<PreferenceRepository> repositoryProvider;

    public SetVehicleFilterImpl_Factory(w1.a.a<PreferenceRepository> repositoryProvider, w1.a.a<SubscriptionGuard> checkThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.checkThreadProvider = checkThreadProvider;
    }

    @Override
    public Object get() {
        return new SetVehicleFilterImpl(this.repositoryProvider.get(), this.checkThreadProvider.get());
    }
}

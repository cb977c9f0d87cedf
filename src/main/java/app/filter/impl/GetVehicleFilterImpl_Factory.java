/*
 * Builds a new GetVehicleFilterImpl on each get, resolving the preference repository, the vehicle
 * list provider and the subscription guard from their providers at that moment. It passes them in
 * the same order the implementation's constructor takes them.
 */
package app.filter.impl;

import app.account.ListStreamProvider;
import app.subscription.countries.PreferenceRepository;
import app.guard.SubscriptionGuard;

public final class GetVehicleFilterImpl_Factory implements w1.a.a {
    public final w1.a.a<SubscriptionGuard> checkThreadProvider;
    public final w1.a.a<ListStreamProvider> getMyVehiclesProvider;
    public final w1.a.a<PreferenceRepository> repositoryProvider;

    public GetVehicleFilterImpl_Factory(w1.a.a<PreferenceRepository> repositoryProvider, w1.a.a<ListStreamProvider> getMyVehiclesProvider, w1.a.a<SubscriptionGuard> checkThreadProvider) {
        this.repositoryProvider = repositoryProvider;
        this.getMyVehiclesProvider = getMyVehiclesProvider;
        this.checkThreadProvider = checkThreadProvider;
    }

    @Override
    public Object get() {
        return new GetVehicleFilterImpl(this.repositoryProvider.get(), this.getMyVehiclesProvider.get(), this.checkThreadProvider.get());
    }
}

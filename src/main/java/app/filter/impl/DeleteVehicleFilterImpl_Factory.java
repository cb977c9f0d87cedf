/*
 * Builds a new DeleteVehicleFilterImpl on each get, taking the preference repository from its
 * provider at that moment.
 */
package app.filter.impl;

import app.subscription.countries.PreferenceRepository;

public final class DeleteVehicleFilterImpl_Factory implements w1.a.a {
    public final w1.a.a<PreferenceRepository> repositoryProvider;

    public DeleteVehicleFilterImpl_Factory(w1.a.a<PreferenceRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new DeleteVehicleFilterImpl(this.repositoryProvider.get());
    }
}

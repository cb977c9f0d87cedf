/*
 * Deletes the stored filter for one vehicle id by delegating to the preference repository and
 * returning its Completable unchanged. Unlike the save and get implementations in this package, it
 * attaches no guard from a SubscriptionGuard.
 */
package app.filter.impl;

import app.filter.domain.FilterChangeAction;
import app.vehicle.VehicleFilter;
import app.subscription.countries.PreferenceRepository;

import x1.m.b.i;

public final class DeleteVehicleFilterImpl implements FilterChangeAction {
    public final PreferenceRepository repository;

    public DeleteVehicleFilterImpl(PreferenceRepository preferenceRepository) {
        i.d(preferenceRepository, "repository");
        this.repository = preferenceRepository;
    }

    @Override // app.filter.domain.FilterChangeAction
    public io.reactivex.Completable applyChange(VehicleFilter.Id id) {
        i.d(id, "id");
        return this.repository.deleteVehicleFilter(id);
    }
}

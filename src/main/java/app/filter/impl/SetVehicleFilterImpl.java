/*
 * Saves the filter for a single vehicle id through the preference repository and returns the
 * repository's Single with a guard attached at subscription time. It differs from
 * SetAllVehicleFilterImpl only in the vehicle id it passes on and the label it gives the guard.
 */
package app.filter.impl;

import app.filter.domain.SaveVehicleFilter;
import app.charging.session.Filter;
import app.subscription.countries.PreferenceRepository;
import app.guard.SubscriptionGuard;

import kotlin.Unit;

import io.reactivex.Single;
import x1.m.b.i;

public final class SetVehicleFilterImpl implements SaveVehicleFilter {
    public final SubscriptionGuard checkThread;
    public final PreferenceRepository repository;

    public SetVehicleFilterImpl(PreferenceRepository preferenceRepository, SubscriptionGuard subscriptionGuard) {
        i.d(preferenceRepository, "repository");
        i.d(subscriptionGuard, "checkThread");
        this.repository = preferenceRepository;
        this.checkThread = subscriptionGuard;
    }

    @Override // app.filter.domain.SaveVehicleFilter
    public Single<Unit> saveVehicleFilter(long vehicleId, Filter filter) {
        // The vehicle id is passed on as received, with no check against the vehicle list.
        Single<Unit> result = this.repository.setVehicleFilter(vehicleId, filter).doOnSubscribe(this.checkThread.createGuard("SetVehicleFilterImpl"));
        i.c(result, "repository.setVehicleFil…(\"SetVehicleFilterImpl\"))");
        return result;
    }
}

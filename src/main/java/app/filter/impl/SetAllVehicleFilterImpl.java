/*
 * Saves one filter for all vehicles through the preference repository and returns the repository's
 * Single. A guard from the SubscriptionGuard is attached, so the guard runs each time the save is
 * subscribed.
 */
package app.filter.impl;

import app.filter.domain.SaveFilter;
import app.charging.session.Filter;
import app.subscription.countries.PreferenceRepository;
import app.guard.SubscriptionGuard;

import kotlin.Unit;

import io.reactivex.Single;
import x1.m.b.i;

public final class SetAllVehicleFilterImpl implements SaveFilter {
    public final SubscriptionGuard checkThread;
    public final PreferenceRepository repository;

    public SetAllVehicleFilterImpl(PreferenceRepository preferenceRepository, SubscriptionGuard subscriptionGuard) {
        i.d(preferenceRepository, "repository");
        i.d(subscriptionGuard, "checkThread");
        this.repository = preferenceRepository;
        this.checkThread = subscriptionGuard;
    }

    @Override // app.filter.domain.SaveFilter
    public Single<Unit> saveFilter(Filter filter) {
        // doOnSubscribe runs the guard callback once per subscription, before the save result
        // arrives. The label passed to createGuard identifies this class.
        Single<Unit> result = this.repository.setAllVehicleFilter(filter).doOnSubscribe(this.checkThread.createGuard("SetAllVehicleFilterImpl"));
        i.c(result, "repository.setAllVehicle…etAllVehicleFilterImpl\"))");
        return result;
    }
}

/*
 * Resolves the charging filter for a vehicle. getVehicleFilter reads the stored filter for the
 * vehicle id and, when none is stored, falls back to getDefaultVehicleFilter. That method takes
 * the first emitted vehicle list, finds the vehicle by id and builds a filter from the shared
 * defaults plus type rules. The type rules come from the vehicle when it is found, from
 * FilterItemsSupplier.first when the list lacks it, and from FilterItemsSupplier.second when the
 * list itself is missing.
 */
package app.filter.impl;

import app.account.ListStreamProvider;
import app.filter.domain.GetVehicleFilter;
import app.charging.session.Defaults;
import app.charging.session.Filter;
import app.charging.session.MyVehicle;
import app.charging.session.TypesRule;
import app.subscription.countries.PreferenceRepository;
import app.guard.SubscriptionGuard;
import app.optional.Optional;
import app.optional.Required;
import unnamed.FilterItemsSupplier;

import java.util.Iterator;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import x1.m.b.i;

public final class GetVehicleFilterImpl implements GetVehicleFilter {
    /**
     * Supplies the callback attached by doOnSubscribe in getVehicleFilter. getDefaultVehicleFilter
     * does not use it.
     */
    public final SubscriptionGuard checkThread;
    public final ListStreamProvider getMyVehicles;
    public final PreferenceRepository repository;

    /* Uses the stored filter, or falls back to the default filter of the vehicle. */
    public final class StoredOrDefaultFilter implements Function {
        public final long vehicleId;

        public StoredOrDefaultFilter(long vehicleId) {
            this.vehicleId = vehicleId;
        }

        @Override
        public Object apply(Object value) {
            Optional optional = (Optional) value;
            i.d(optional, "it");
            if (optional instanceof Optional.Some) {
                // A stored filter is wrapped with Single.just, so both branches give flatMap a
                // Single.
                return Single.just(((Optional.Some) optional).value);
            }
            if (i.a(optional, Optional.None.INSTANCE)) {
                // Calls the public default method of the enclosing class, so a vehicle without a
                // stored filter gets the same result as a direct default request.
                return GetVehicleFilterImpl.this.getDefaultVehicleFilter(this.vehicleId);
            }
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /* Builds the default filter from the type rules of the matching vehicle. */
    public final class DefaultFilterFromVehicles implements Function {
        public final long vehicleId;

        public DefaultFilterFromVehicles(long vehicleId) {
            this.vehicleId = vehicleId;
        }

        @Override
        public Object apply(Object value) {
            Required required = (Required) value;
            i.d(required, "it");
            if (required instanceof Required.Present) {
                Iterator iterator = ((Iterable) ((Required.Present) required).value).iterator();
                Object found;
                // Runs a linear search for the first vehicle whose id equals vehicleId. found is
                // set to null when the list runs out, so an empty list or a missing id leads to
                // the fallback below.
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (((MyVehicle) found).id != this.vehicleId);
                MyVehicle myVehicle = (MyVehicle) found;
                if (myVehicle != null) {
                    DefaultVehicleTypeRules defaultVehicleTypeRules = new DefaultVehicleTypeRules(myVehicle);
                    i.d(defaultVehicleTypeRules, "typeRules");
                    // Only the type rule depends on the vehicle. Availability, minimum power,
                    // free-only and fast-only come from Defaults in all three branches.
                    return new Filter(Defaults.AVAILABLE_ONLY, Defaults.MIN_POWER, (TypesRule) defaultVehicleTypeRules.invoke(), Defaults.FREE_ONLY, Defaults.FAST_ONLY);
                }
                // The list is present but holds no vehicle with this id.
                FilterItemsSupplier filterItemsSupplier = FilterItemsSupplier.first;
                i.d(filterItemsSupplier, "typeRules");
                return new Filter(Defaults.AVAILABLE_ONLY, Defaults.MIN_POWER, (TypesRule) filterItemsSupplier.invoke(), Defaults.FREE_ONLY, Defaults.FAST_ONLY);
            } else if (i.a(required, Required.Missing.INSTANCE)) {
                FilterItemsSupplier filterItemsSupplier2 = FilterItemsSupplier.second;
                i.d(filterItemsSupplier2, "typeRules");
                return new Filter(Defaults.AVAILABLE_ONLY, Defaults.MIN_POWER, (TypesRule) filterItemsSupplier2.invoke(), Defaults.FREE_ONLY, Defaults.FAST_ONLY);
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
    }

    public GetVehicleFilterImpl(PreferenceRepository preferenceRepository, ListStreamProvider listStreamProvider, SubscriptionGuard subscriptionGuard) {
        i.d(preferenceRepository, "repository");
        i.d(listStreamProvider, "getMyVehicles");
        i.d(subscriptionGuard, "checkThread");
        this.repository = preferenceRepository;
        this.getMyVehicles = listStreamProvider;
        this.checkThread = subscriptionGuard;
    }

    @Override // app.filter.domain.GetVehicleFilter
    public Single<Filter> getVehicleFilter(long vehicleId) {
        // The guard is attached to the stored-filter read only. The fallback chain built by
        // getDefaultVehicleFilter carries no guard of its own.
        Single<Filter> filter = this.repository.getVehicleFilter(vehicleId).doOnSubscribe(this.checkThread.createGuard("GetVehicleFilterImpl invoke")).flatMap(new StoredOrDefaultFilter(vehicleId));
        i.c(filter, "repository.getVehicleFil…          }\n            }");
        return filter;
    }

    @Override // app.filter.domain.GetVehicleFilter
    public Single<Filter> getDefaultVehicleFilter(long vehicleId) {
        // firstOrError takes the current vehicle list once. A stream that completes without a list
        // fails with NoSuchElementException.
        Single<Filter> filter = this.getMyVehicles.invoke().firstOrError().map(new DefaultFilterFromVehicles(vehicleId));
        i.c(filter, "getMyVehicles()\n        …          }\n            }");
        return filter;
    }
}

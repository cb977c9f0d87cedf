/*
 * Checks GetFilterImpl when the chosen-vehicle id is Unspecified, in which case the filter comes
 * from the all-vehicle source. A stored filter with default power and either no types or every
 * type comes back as VehicleFilter.Any. A power bound or a subset of types comes back as
 * AllVehicles carrying the stored rules. filterInUse wires the impl to fixed sources and takes its
 * first emission.
 */
package app.filter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.charging.session.Defaults;
import app.charging.session.Filter;
import app.charging.session.MyVehicle;
import app.charging.session.PowerRule;
import app.charging.session.TypeRule;
import app.charging.session.TypesRule;
import app.filter.domain.AllVehicleFilterSource;
import app.filter.domain.GetVehicleFilter;
import app.optional.Required;
import app.vehicle.VehicleFilter;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.junit.Test;

/**
 * The filter in use when no vehicle is chosen: the stored all-vehicle filter, shown as "no filter"
 * (Any) while it still holds the defaults.
 */
public class GetFilterImplTest {

    /**
     * Builds a stored filter with one TypeRule per known type name, in TYPE_NAMES order, selected
     * only if listed, with every other rule left at its default. With no names listed, every type
     * is unselected.
     */
    private static Filter allVehicleFilter(PowerRule power, String... selectedTypes) {
        List<String> selected = java.util.Arrays.asList(selectedTypes);
        TypeRule[] types = new TypeRule[TypesRule.TYPE_NAMES.length];
        for (int n = 0; n < types.length; n++) {
            types[n] = new TypeRule(TypesRule.TYPE_NAMES[n], selected.contains(TypesRule.TYPE_NAMES[n]));
        }
        return new Filter(Defaults.DEFAULT_AVAILABLE, power, new TypesRule(types),
                Defaults.DEFAULT_SUPPORT_TNM_CARD, Defaults.DEFAULT_SUPPORT_START_STOP);
    }

    /**
     * The per-vehicle source fails every call, so any read of it would surface as an error from
     * blockingFirst. The vehicle list never emits, so a result arriving at all shows the impl does
     * not wait on it.
     */
    private static VehicleFilter filterInUse(final Filter stored) {
        AllVehicleFilterSource allVehicles = new AllVehicleFilterSource() {
            @Override
            public Single<Filter> getAllVehicleFilter() {
                return Single.just(stored);
            }

            @Override
            public Single<Filter> invoke() {
                return Single.just(stored);
            }
        };
        GetVehicleFilter perVehicle = new GetVehicleFilter() {
            @Override
            public Single<Filter> getDefaultVehicleFilter(long vehicleId) {
                return Single.error(new AssertionError("no vehicle is chosen"));
            }

            @Override
            public Single<Filter> getVehicleFilter(long vehicleId) {
                return Single.error(new AssertionError("no vehicle is chosen"));
            }
        };
        GetFilterImpl impl = new GetFilterImpl(
                () -> Observable.just((VehicleFilter.Id) VehicleFilter.Id.Unspecified.INSTANCE),
                allVehicles,
                perVehicle,
                () -> Observable.<Required<List<MyVehicle>>>never(),
                id -> new Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public void accept(io.reactivex.disposables.Disposable subscription) {
                    }
                });
        return impl.stream().blockingFirst();
    }

    @Test
    public void defaultsAndAllOrNoTypesMeanNoFilter() {
        // Both the empty and the full selection mean no restriction on types, so with default
        // power each one yields the Any instance.
        assertSame(VehicleFilter.Any.INSTANCE, filterInUse(allVehicleFilter(Defaults.EMPTY_POWER)));
        assertSame(VehicleFilter.Any.INSTANCE, filterInUse(allVehicleFilter(Defaults.EMPTY_POWER, TypesRule.TYPE_NAMES)));
    }

    @Test
    public void aPowerBoundOrSomeTypesGiveTheStoredRules() {
        // A minimum power of 50 is a real restriction even with no types selected, so the stored
        // rules come through as AllVehicles with that power.
        VehicleFilter fast = filterInUse(allVehicleFilter(new PowerRule(50)));
        assertTrue(fast instanceof VehicleFilter.AllVehicles);
        assertEquals(new PowerRule(50), fast.getPower());

        Filter stored = allVehicleFilter(Defaults.EMPTY_POWER, "Type2", "Type2Combo");
        VehicleFilter someTypes = filterInUse(stored);
        assertTrue(someTypes instanceof VehicleFilter.AllVehicles);
        // assertSame shows that the TypesRule object is passed through without being rebuilt.
        assertSame(stored.types, someTypes.getTypes());
    }
}

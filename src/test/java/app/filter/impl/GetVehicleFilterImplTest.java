/*
 * Checks GetVehicleFilterImpl, which builds a vehicle's filter from a settings store and the list
 * of the user's vehicles. The store is a dynamic proxy that answers only getVehicleFilter, with a
 * fixed Optional, and fails on every other method. That way a test fails if the impl reads any
 * other setting. Vehicles are built with one plug per given connector type, and selectedTypes
 * reads back which types a filter selects.
 */
package app.filter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import app.charging.session.Defaults;
import app.charging.session.Edition;
import app.charging.session.Filter;
import app.charging.session.Model;
import app.charging.session.MyVehicle;
import app.charging.session.Option;
import app.charging.session.Plug;
import app.charging.session.TypeRule;
import app.charging.session.TypesRule;
import app.optional.Optional;
import app.optional.Required;
import app.subscription.countries.PreferenceRepository;
import app.time.duration.Ampere;
import app.time.duration.KilowattHour;
import app.time.duration.Volt;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * The filter of one vehicle: the stored one when there is one, else the connector types of the
 * vehicle's sockets, and no type at all when the vehicle is not in the list.
 */
public class GetVehicleFilterImplTest {

    /** A settings store that holds only the given vehicle filter. */
    private static PreferenceRepository storing(final Optional<?> stored) {
        // Every method except getVehicleFilter throws, including toString, equals and hashCode,
        // because the proxy routes those through the handler too.
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getName().equals("getVehicleFilter")) {
                    return Single.just(stored);
                }
                throw new AssertionError("not read here: " + method.getName());
            }
        };
        // The interface's own class loader is used so that the proxy class can see
        // PreferenceRepository.
        return (PreferenceRepository) Proxy.newProxyInstance(PreferenceRepository.class.getClassLoader(),
                new Class<?>[] {PreferenceRepository.class}, handler);
    }

    /**
     * The vehicle list is supplied as a lambda returning the same observable on every call; the
     * subscribe callback keyed by id does nothing.
     */
    private static GetVehicleFilterImpl filters(Optional<?> stored,
            final Observable<Required<List<MyVehicle>>> vehicles) {
        return new GetVehicleFilterImpl(storing(stored), () -> vehicles,
                id -> new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable subscription) {
                    }
                });
    }

    /**
     * Each plug gets the given connector type at 230 V and 16 A. Edition, model and vehicle hold
     * fixed values, so only the id and the plug types differ between vehicles.
     */
    private static MyVehicle vehicle(long id, String... plugTypes) {
        List<Plug> plugs = new ArrayList<>();
        for (String type : plugTypes) {
            plugs.add(new Plug(type, 1, new Volt(230), new Ampere(16)));
        }
        Edition edition = new Edition(3, "Standard", new KilowattHour(40.0), plugs,
                Collections.<Option>emptyList());
        Model model = new Model(1, "Model", "", Collections.singletonList(edition));
        return new MyVehicle(id, "My car", model, 3, Collections.<Integer>emptyList(), true);
    }

    /**
     * Collects the connector type of each selected rule, keeping the order of the rules array.
     */
    private static List<String> selectedTypes(Filter filter) {
        List<String> selected = new ArrayList<>();
        for (TypeRule rule : filter.types.items) {
            if (rule.selected) {
                selected.add(rule.connectorType);
            }
        }
        return selected;
    }

    @Test
    public void aStoredFilterIsUsedWithoutReadingTheVehicles() {
        Filter stored = new Filter(Defaults.AVAILABLE_ONLY, Defaults.MIN_POWER,
                new TypesRule(new TypeRule[] {new TypeRule("Type2", true)}), Defaults.FREE_ONLY, Defaults.FAST_ONLY);
        // The vehicle list errors if it is subscribed to, so a stored filter must be returned
        // without touching it.
        GetVehicleFilterImpl filters = filters(new Optional.Some<>(stored),
                Observable.<Required<List<MyVehicle>>>error(new AssertionError("vehicles read")));

        // assertSame shows that the stored Filter object itself is returned, not a copy.
        assertSame(stored, filters.getVehicleFilter(7L).blockingGet());
    }

    @Test
    public void withNothingStoredTheVehiclesSocketsChooseTheTypes() {
        // Vehicle 5 has Type1, and vehicle 7 has Type2 and Type2Combo; asking for 7 must pick only
        // vehicle 7's types.
        List<MyVehicle> vehicles = Arrays.asList(vehicle(5L, "Type1"), vehicle(7L, "Type2", "Type2Combo"));
        GetVehicleFilterImpl filters = filters(Optional.None.INSTANCE,
                Observable.<Required<List<MyVehicle>>>just(new Required.Present<>(vehicles)));

        Filter filter = filters.getVehicleFilter(7L).blockingGet();

        // The selected types follow TYPE_NAMES order, and every known type still has a rule, only
        // unselected.
        assertEquals(Arrays.asList("Type2", "Type2Combo"), selectedTypes(filter));
        assertEquals(TypesRule.TYPE_NAMES.length, filter.types.items.length);
        // A filter derived from sockets sets availability to AVAILABLE_ONLY.
        assertSame(Defaults.AVAILABLE_ONLY, filter.available);
    }

    @Test
    public void anUnknownVehicleOrNoVehicleListSelectsNoType() {
        // There are two ways to have no sockets: the list lacks vehicle 7, or the list itself is
        // Missing.
        GetVehicleFilterImpl otherVehicle = filters(Optional.None.INSTANCE,
                Observable.<Required<List<MyVehicle>>>just(
                        new Required.Present<>(Collections.singletonList(vehicle(5L, "Type1")))));
        GetVehicleFilterImpl noList = filters(Optional.None.INSTANCE,
                Observable.<Required<List<MyVehicle>>>just((Required) Required.Missing.INSTANCE));

        Filter forOther = otherVehicle.getVehicleFilter(7L).blockingGet();
        // The missing-list case goes through getDefaultVehicleFilter, so both entry points are
        // covered for the no-type outcome.
        Filter forMissing = noList.getDefaultVehicleFilter(7L).blockingGet();

        // Both results select nothing yet keep one rule per known type, so the filter's shape does
        // not depend on which vehicle was asked for.
        assertEquals(Collections.emptyList(), selectedTypes(forOther));
        assertEquals(TypesRule.TYPE_NAMES.length, forOther.types.items.length);
        assertEquals(Collections.emptyList(), selectedTypes(forMissing));
        assertEquals(TypesRule.TYPE_NAMES.length, forMissing.types.items.length);
    }
}

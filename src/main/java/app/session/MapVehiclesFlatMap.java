/*
 * Given an EditionSelector, maps every stored vehicle entity, drops the placeholders left by
 * failed mappings and collects the rest into one list.
 */
package app.session;

import app.core.data.mapper.EditionSelector;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public final class MapVehiclesFlatMap<T, R> implements Function {
    public final ListFlatMapFunction parent;
    public final List vehicles;

    @Override
    public Object apply(Object o) {
        EditionSelector m = (EditionSelector) o;
        x1.m.b.i.d(m, "m");
        // Example: three entities where the middle one fails to map give a two-item list. An empty
        // vehicle list gives an empty list.
        return Observable.fromIterable(vehicles)
                .map(new MapVehicleOrDefault<>(this, m))
                .filter(new IsNotDefaultVehicle<>(this))
                .toList();
    }

    public MapVehiclesFlatMap(ListFlatMapFunction parent, List vehicles) {
        this.parent = parent;
        this.vehicles = vehicles;
    }
}

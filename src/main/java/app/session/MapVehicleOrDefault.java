/*
 * Maps one vehicle entity through the given EditionSelector. If the mapping throws, the error is
 * logged when GetMyVehiclesImpl has logging enabled and the parent's emptyMessage is returned
 * instead. One bad entity therefore does not fail the whole list.
 */
package app.session;

import app.core.data.mapper.EditionSelector;
import app.charging.session.MyVehicle;
import app.charging.session.MyVehicleEntity;
import io.reactivex.functions.Function;

public final class MapVehicleOrDefault<T, R> implements Function {
    public final MapVehiclesFlatMap parent;
    public final EditionSelector mapper;

    @Override
    public Object apply(Object o) {
        MyVehicleEntity it = (MyVehicleEntity) o;
        x1.m.b.i.d(it, "it");

        MyVehicle vehicle;
        try {
            vehicle = mapper.findEdition(it);
        } catch (Throwable t) {
            GetMyVehiclesImpl owner = parent.parent.mapper;
            if (owner.loggingEnabled) {
                owner.logger.errorWithThrowable(owner.tag, "mapper", t);
            }

            vehicle = parent.parent.emptyMessage;
        }

        return vehicle;
    }

    public MapVehicleOrDefault(MapVehiclesFlatMap parent, EditionSelector mapper) {
        this.parent = parent;
        this.mapper = mapper;
    }
}

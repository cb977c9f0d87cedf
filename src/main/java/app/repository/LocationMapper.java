/*
 * Adapts a location-with-distance entity to a Detailed model. It unwraps the entity's location and
 * passes it to the toDetailed function, reached through the held LocationDetailsMapper's this$0,
 * so the distance is not carried over.
 */
package app.repository;

import com.brinobex.data.backend.model.ava2.LocationBackendEntity;
import com.brinobex.data.backend.model.ava2.LocationWithDistanceBackendEntity;

import app.charging.session.Detailed;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import x1.m.b.i;

public final class LocationMapper<T, R> implements Function {
    public final LocationDetailsMapper detailsMapper;

    @Override
    public Object apply(Object o) {
        LocationWithDistanceBackendEntity it = (LocationWithDistanceBackendEntity) o;
        i.d(it, "it");
        // The function is read from the details mapper on each apply rather than captured when the
        // mapper is constructed.
        Function1<LocationBackendEntity, Detailed> function1 = this.detailsMapper.this$0.toDetailed;
        LocationBackendEntity locationBackendEntity = it.location;
        i.c(locationBackendEntity, "it.location");

        return (Detailed) function1.invoke(locationBackendEntity);
    }

    public LocationMapper(LocationDetailsMapper locationDetailsMapper) {
        this.detailsMapper = locationDetailsMapper;
    }
}

/*
 * Writes a backend location-with-distance record into the owner's repository for the handler's
 * target, after it converts the coordinates with the owner's mapper and scales the distance.
 */
package app.repository;

import app.charging.session.Coordinate;
import com.brinobex.data.backend.model.ava2.CoordinatesBackendEntity;
import com.brinobex.data.backend.model.ava2.LocationWithDistanceBackendEntity;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class DistanceLocationConsumer<T> implements Consumer<LocationWithDistanceBackendEntity> {
    public final DistanceLocationHandler source;

    public DistanceLocationConsumer(DistanceLocationHandler distanceLocationHandler) {
        this.source = distanceLocationHandler;
    }

    @Override
    public void accept(LocationWithDistanceBackendEntity entity) {
        Function1<CoordinatesBackendEntity, Coordinate> coordinateMapper = this.source.getOwner().coordinateMapper;
        CoordinatesBackendEntity coordinates = entity.location.coordinates;
        Coordinate coordinate = coordinateMapper.invoke(coordinates);
        // Multiplied by 1000 and cast to long, which truncates toward zero: 2.5 becomes 2500 and
        // 0.0019 becomes 1.
        long distance = (long) (entity.distance * 1000);
        this.source.getOwner().repository.updateDistance(this.source.getTarget(), coordinate, distance);
    }
}

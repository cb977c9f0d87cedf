package app.backend.api2;

import com.brinobex.data.backend.model.DirectionBackendEntity;

import app.charging.session.Coordinate;

import io.reactivex.Single;

/**
 * Route lookup between two coordinates, returned as one backend entity.
 */
public interface DirectionsApi {
    /**
     * @param origin The origin coordinate.
     * @param destination The destination coordinate.
     */
    Single<DirectionBackendEntity> getDirections(
            Coordinate origin,
            Coordinate destination
    );
}

/*
 * Declares backend location queries as RxJava Singles, each taking a BackendProvider: the area and
 * radius searches return lists, while the three lookups by id or EVSE id return one entity each.
 */
package app.backend.api2;

import com.brinobex.data.backend.model.ava2.LocationBackendEntity;
import com.brinobex.data.backend.model.ava2.LocationWithDistanceBackendEntity;
import com.brinobex.data.backend.model.ava2.LocationWithEvseIdBackendEntity;
import com.brinobex.data.backend.model.ava2.MarkerBackendEntity;

import app.charging.session.BackendProvider;
import app.charging.session.Coordinate;
import app.vehicle.VehicleFilter;

import java.util.List;

import io.reactivex.Single;

public interface LocationApi {
    Single<List<MarkerBackendEntity>> findMarkers(
            Coordinate northEastCoordinate,
            Coordinate southWestCoordinate,
            int zoom,
            BackendProvider provider,
            VehicleFilter vehicleFilter
    );

    Single<List<LocationWithDistanceBackendEntity>> findLocationsWithDistance(
            Coordinate coordinate,
            BackendProvider provider,
            VehicleFilter vehicleFilter,
            int radius
    );

    /**
     * getLocationWithEvseId and getLocationByEvseId take the same arguments but yield different
     * entity types, so choose by the result type needed.
     */
    Single<LocationWithEvseIdBackendEntity> getLocationWithEvseId(
            String evseId,
            BackendProvider provider
    );

    /**
     * Looks a location up by its numeric id rather than by an EVSE id string.
     */
    Single<LocationBackendEntity> getLocation(
            long locationId,
            BackendProvider provider
    );

    Single<LocationBackendEntity> getLocationByEvseId(
            String evseId,
            BackendProvider provider
    );
}

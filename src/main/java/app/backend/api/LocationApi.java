/*
 * Declares the availability calls. The two QueryMap calls take all their parameters from the map,
 * and Retrofit URL-encodes each key and value. Every call returns the parsed body and fails with
 * an HttpException on a non-2xx status.
 */
package app.backend.api;

import app.charging.session.Provider;

import com.brinobex.data.backend.model.ava2.LocationBackendEntity;
import com.brinobex.data.backend.model.ava2.LocationWithDistanceBackendEntity;
import com.brinobex.data.backend.model.ava2.MarkerBackendEntity;

import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The availability endpoint: charge locations with their EVSEs, connectors, tariffs and live
 * status, and the map markers of a viewport. The query maps carry the position or viewport and the
 * filter parameters built by app.backend.store.LocationRepository.
 */
public interface LocationApi {

    @GET("v1/locations/nearby")
    Single<List<LocationWithDistanceBackendEntity>> getNearbyLocations(@QueryMap Map<String, String> query);

    @GET("v1/markers")
    Single<List<MarkerBackendEntity>> getMarkers(@QueryMap Map<String, String> query);

    /**
     * locationId is a long, written straight into the path.
     */
    @GET("v1/locations/{locationId}")
    Single<LocationBackendEntity> getLocation(@Path("locationId") long locationId,
                                              @Query("providerId") Provider providerId);

    /**
     * The EVSE id goes in the query, and the answer is a list rather than a single location.
     */
    @GET("v1/locations")
    Single<List<LocationBackendEntity>> getLocationsByEvseId(@Query("evseId") String evseId,
                                                             @Query("providerId") Provider providerId);
}

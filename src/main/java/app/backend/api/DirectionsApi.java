/*
 * Declares one GET whose key, origin and destination all travel in the query string, each
 * URL-encoded by Retrofit; the relative path resolves against the client's base URL.
 */
package app.backend.api;

import com.brinobex.data.backend.model.DirectionBackendEntity;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The maps directions service: a route between two points, each given as "latitude,longitude".
 */
public interface DirectionsApi {

    @GET("directions/json")
    Single<DirectionBackendEntity> getDirections(@Query("key") String key,
                                                 @Query("origin") String origin,
                                                 @Query("destination") String destination);
}

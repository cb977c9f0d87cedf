/*
 * Declares a cache of distances between coordinate pairs, keyed by origin, with lookups returned
 * as a Single.
 */
package app.charging.repository;

import app.charging.session.Coordinate;

import io.reactivex.Single;

public interface LocationDistanceCache {
    void removeOrigin(Coordinate from);

    void putDistance(Coordinate from, Coordinate to, long distance);

    Single<Long> getDistance(Coordinate from, Coordinate to);
}

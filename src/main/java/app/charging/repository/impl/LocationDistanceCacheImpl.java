/*
 * Caches distances in a two-level map: origin coordinate, then destination coordinate, then
 * distance. When a pair is missing or cached as zero, it computes the straight-line distance with
 * Location.distanceTo. Computed distances are returned but not stored. Lookups are by equals and
 * hashCode on Coordinate, so pairs match only when both coordinates compare equal.
 */
package app.charging.repository.impl;

import android.location.Location;

import app.charging.repository.LocationDistanceCache;
import app.core.data.mapper.Mapper;
import app.charging.session.Coordinate;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFromCallable;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class LocationDistanceCacheImpl implements LocationDistanceCache {
    public final Mapper<Coordinate, Location> coordinatesToLocation;
    /**
     * The origin is the outer key, so removeOrigin drops every destination of that origin in one
     * step. A pair is directional: an entry for A to B does not answer B to A.
     */
    public final Map<Coordinate, Map<Coordinate, Long>> distanceByPair = new LinkedHashMap();

    public LocationDistanceCacheImpl(Mapper<Coordinate, Location> coordinatesToLocation) {
        this.coordinatesToLocation = coordinatesToLocation;
    }

    @Override
    public void removeOrigin(Coordinate from) {
        this.distanceByPair.remove(from);
    }

    @Override
    public void putDistance(Coordinate from, Coordinate to, long distance) {
        // For an existing origin, the destination entry in its inner map is added or replaced;
        // putting the same inner map back changes nothing.
        if (this.distanceByPair.containsKey(from)) {
            Map<Coordinate, Long> map = this.distanceByPair.get(from);
            map.put(to, Long.valueOf(distance));
            this.distanceByPair.put(from, map);
            return;
        }
        Map<Coordinate, Map<Coordinate, Long>> map2 = this.distanceByPair;
        Long valueOf = Long.valueOf(distance);
        // For a new origin, a one-entry inner map is created holding this destination and
        // distance.
        Pair[] pairs = {new Pair(to, valueOf)};
        LinkedHashMap linkedHashMap = new LinkedHashMap(v1.c.l0.a.B(1));
        MapsKt.putAll(linkedHashMap, pairs);
        map2.put(from, linkedHashMap);
    }

    @Override
    public Single<Long> getDistance(final Coordinate from, final Coordinate to) {
        // The lookup runs on subscription, so it sees entries put after getDistance was called.
        // distanceTo returns metres as a float, and the long cast truncates it; for example,
        // 1234.9 becomes 1234.
        SingleFromCallable<Long> single = new SingleFromCallable<>(new Callable<Long>() {
            @Override
            public Long call() {
                Map<Coordinate, Long> map = distanceByPair.get(from);
                Long cached;
                if (map != null) {
                    cached = map.get(to);
                } else {
                    cached = null;
                }
                // A cached zero counts as missing and is computed from the coordinates.
                return cached != null && cached.longValue() != 0L ? cached.longValue()
                        : (long) coordinatesToLocation.map(from).distanceTo(coordinatesToLocation.map(to));
            }
        });
        return single;
    }
}

/*
 * Provides a new LocationDistanceCacheImpl on each get call, built with the coordinate-to-Location
 * mapper from the injected provider. Each instance has its own map, so cached distances are not
 * shared between instances.
 */
package app.charging.repository.impl;

import android.location.Location;

import app.core.data.mapper.Mapper;
import app.charging.session.Coordinate;

import javax.inject.Provider;

public final class LocationDistanceCacheFactory implements Provider {
    public final Provider<Mapper<Coordinate, Location>> coordinatesToLocationProvider;

    public LocationDistanceCacheFactory(Provider<Mapper<Coordinate, Location>> coordinatesToLocationProvider) {
        this.coordinatesToLocationProvider = coordinatesToLocationProvider;
    }

    @Override
    public Object get() {
        return new LocationDistanceCacheImpl(this.coordinatesToLocationProvider.get());
    }
}

/*
 * Provider that builds a new MarkerMapper on every get, taking a coordinates mapper and an EVSE
 * status parser from its two providers.
 */
package app.backend.mapping;

import com.brinobex.data.backend.model.ava2.CoordinatesBackendEntity;

import app.charging.session.Coordinate;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class MarkerMapperFactory implements Provider {
    public final Provider<EvseStatusParser> evseStatusMapperProvider;
    public final Provider<Function1<CoordinatesBackendEntity, Coordinate>> coordinatesMapperProvider;

    public MarkerMapperFactory(Provider<Function1<CoordinatesBackendEntity, Coordinate>> coordinatesMapperProvider, Provider<EvseStatusParser> evseStatusMapperProvider) {
        this.coordinatesMapperProvider = coordinatesMapperProvider;
        this.evseStatusMapperProvider = evseStatusMapperProvider;
    }

    @Override
    public final Object get() {
        // Values are passed in the constructor's order, coordinates first; a null from either
        // provider makes the MarkerMapper constructor throw.
        return new MarkerMapper(coordinatesMapperProvider.get(), evseStatusMapperProvider.get());
    }
}

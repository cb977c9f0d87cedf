/*
 * Provider that builds a new LocationMapper on every get from the current values of four
 * providers: coordinates mapper, address formatter, EVSE mapper and opening-hours mapper.
 */
package app.backend.mapping;

import com.brinobex.data.backend.model.ava2.CoordinatesBackendEntity;

import app.charging.session.Coordinate;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class LocationMarkerMapperFactory implements Provider {
    public final Provider<EvseConnector> evseMapperProvider;
    public final Provider<CountryNameFormatter> addressMapperProvider;
    public final Provider<Function1<CoordinatesBackendEntity, Coordinate>> coordinatesMapperProvider;
    public final Provider<OpeningHoursMapper> locationMapperProvider;

    /**
     * The constructor takes the providers in the order in which get passes their values to
     * LocationMapper, which differs from the order of the field declarations.
     */
    public LocationMarkerMapperFactory(Provider<Function1<CoordinatesBackendEntity, Coordinate>> coordinatesMapperProvider, Provider<CountryNameFormatter> addressMapperProvider, Provider<EvseConnector> evseMapperProvider, Provider<OpeningHoursMapper> locationMapperProvider) {
        this.coordinatesMapperProvider = coordinatesMapperProvider;
        this.addressMapperProvider = addressMapperProvider;
        this.evseMapperProvider = evseMapperProvider;
        this.locationMapperProvider = locationMapperProvider;
    }

    @Override
    public final Object get() {
        // Every provider is asked again on each call, so instances are shared only if a provider
        // itself shares them.
        return new LocationMapper(coordinatesMapperProvider.get(), addressMapperProvider.get(), evseMapperProvider.get(), locationMapperProvider.get());
    }
}

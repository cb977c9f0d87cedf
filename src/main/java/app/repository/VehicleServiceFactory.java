/*
 * Supplies a new VehicleRepository on each get() call. It is built from the vehicle API, the
 * mapper from VehicleBackendEntity to Model and the CacheStrategy, each fetched from its provider
 * at that moment.
 */
package app.repository;

import app.backend.api2.VehicleApi;
import app.core.data.cache.CacheStrategy;
import app.charging.session.Model;
import app.core.data.mapper.Mapper;

import com.brinobex.data.backend.model.VehicleBackendEntity;

import javax.inject.Provider;

/**
 * Factory for the vehicle repository
 */
public final class VehicleServiceFactory implements Provider {
    public final Provider<VehicleApi> vehicleApiProvider;
    /**
     * Provides the Mapper from VehicleBackendEntity to Model, which is passed second to the
     * VehicleRepository constructor.
     */
    public final Provider<Mapper<VehicleBackendEntity, Model>> vehicleRepositoryProvider;
    public final Provider<CacheStrategy> appStoreProvider;

    public VehicleServiceFactory(Provider<VehicleApi> vehicleApiProvider, Provider<Mapper<VehicleBackendEntity, Model>> vehicleRepositoryProvider, Provider<CacheStrategy> appStoreProvider) {
        this.vehicleApiProvider = vehicleApiProvider;
        this.vehicleRepositoryProvider = vehicleRepositoryProvider;
        this.appStoreProvider = appStoreProvider;
    }

    @Override
    public final VehicleRepository get() {
        return new VehicleRepository(vehicleApiProvider.get(), vehicleRepositoryProvider.get(), appStoreProvider.get());
    }
}

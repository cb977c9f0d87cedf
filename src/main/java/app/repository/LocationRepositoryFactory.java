/*
 * Injection provider for LocationRepository. It holds seven providers: the location API, the
 * location store, the distance cache, the cache strategy and three entity mappers for coordinates,
 * locations and markers. On each get call it pulls one value from every provider and passes them
 * to a new LocationRepository in that order. The static create method is only a shorthand for the
 * constructor, with the same argument order.
 */
package app.repository;

import app.backend.api2.LocationApi;
import app.charging.repository.LocationStore;
import app.charging.repository.LocationDistanceCache;
import app.charging.session.ChargePointState;
import app.charging.session.Coordinate;
import app.charging.session.LocatedItem;
import app.core.data.cache.CacheStrategy;

import com.brinobex.data.backend.model.ava2.CoordinatesBackendEntity;
import com.brinobex.data.backend.model.ava2.LocationBackendEntity;
import com.brinobex.data.backend.model.ava2.MarkerBackendEntity;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class LocationRepositoryFactory implements Provider {
  public LocationRepositoryFactory(
    Provider<LocationApi> backendStoreProvider,
    Provider<LocationStore> localStoreProvider,
    Provider<LocationDistanceCache> markerStoreProvider,
    Provider<CacheStrategy> settingsProvider,
    Provider<Function1<CoordinatesBackendEntity, Coordinate>> coordinatesMapperProvider,
    Provider<Function1<LocationBackendEntity, ChargePointState.Detailed>> locationMapperProvider,
    Provider<Function1<MarkerBackendEntity, LocatedItem>> markerMapperProvider) {

    this.backendStoreProvider = backendStoreProvider;
    this.localStoreProvider = localStoreProvider;
    this.markerStoreProvider = markerStoreProvider;
    this.settingsProvider = settingsProvider;
    this.coordinatesMapperProvider = coordinatesMapperProvider;
    this.locationMapperProvider = locationMapperProvider;
    this.markerMapperProvider = markerMapperProvider;
  }

  @Override public Object get() {
    // Values are fetched on every call, so whether two repositories share a store, cache or mapper
    // depends on how the given providers are scoped, not on this factory.
    return new LocationRepository(backendStoreProvider.get(), localStoreProvider.get(), markerStoreProvider.get(), settingsProvider.get(), coordinatesMapperProvider.get(), locationMapperProvider.get(), markerMapperProvider.get());
  }

  /**
   * Parameters are matched by position, not by name: vicinityLocation fills markerStoreProvider
   * and repository fills localStoreProvider.
   */
  public static LocationRepositoryFactory create(Provider<LocationApi> backendStore, Provider<LocationStore> repository, Provider<LocationDistanceCache> vicinityLocation, Provider<CacheStrategy> settings, Provider<Function1<CoordinatesBackendEntity, Coordinate>> coordinateMapper, Provider<Function1<LocationBackendEntity, ChargePointState.Detailed>> locationMapper, Provider<Function1<MarkerBackendEntity, LocatedItem>> markerMapper) {
    return new LocationRepositoryFactory(backendStore, repository, vicinityLocation, settings, coordinateMapper, locationMapper, markerMapper);
  }

  public final Provider<LocationApi> backendStoreProvider;
  public final Provider<LocationStore> localStoreProvider;
  /**
   * Supplies the LocationDistanceCache, which the repository receives as its third argument.
   */
  public final Provider<LocationDistanceCache> markerStoreProvider;
  public final Provider<CacheStrategy> settingsProvider;
  public final Provider<Function1<CoordinatesBackendEntity, Coordinate>>
    coordinatesMapperProvider;
  public final Provider<Function1<LocationBackendEntity, ChargePointState.Detailed>>
    locationMapperProvider;

  public final Provider<Function1<MarkerBackendEntity, LocatedItem>>
    markerMapperProvider;
}

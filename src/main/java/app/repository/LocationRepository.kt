/*
 * Loads charging locations, map markers and EVSE lookups from the backend API through a shared
 * cache strategy, using private data-class cache keys and injected functions that turn backend
 * entities into app models. Most reads swallow errors: each logs through the stream chosen by
 * logEnabled, then maps the failure to a sentinel value such as None, Unknown or NoData.
 * getLocations also stores the per-location distances it receives in the distance cache, which
 * getDistance later reads. readLocation merges a local-store read with the cached remote read and
 * saves detailed results locally when asked.
 */
package app.repository

import app.account.AddressLookup
import app.backend.api2.LocationApi
import app.backend.errors.ApiError
import app.charging.repository.LocationDistanceCache
import app.charging.repository.LocationStore
import app.config.Durations
import app.load.response.ErrorLogging
import app.load.response.StrictFlags
import app.logging.Logging
import app.core.data.cache.CacheKey
import app.core.data.cache.CacheStrategy
import app.optional.Optional
import app.subscription.countries.LocationDataSource
import app.time.duration.AvaId
import app.time.duration.EvseId
import app.vehicle.VehicleFilter
import com.brinobex.data.backend.model.ava2.CoordinatesBackendEntity
import com.brinobex.data.backend.model.ava2.LocationBackendEntity
import com.brinobex.data.backend.model.ava2.LocationWithEvseIdBackendEntity
import com.brinobex.data.backend.model.ava2.MarkerBackendEntity
import com.brinobex.dev.ILogger
import app.charging.session.BackendProvider
import app.charging.session.Coordinate
import app.charging.session.LocatedItem
import app.charging.session.ChargePointState as LocationOptional
import app.charging.session.ChargePointList as LocationsOptional
import app.charging.session.ResultData as MarkersOptional
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Takes three mapper functions so that backend entity types never leave this class;
 * locationFromBackend may return null, and each caller handles that differently.
 */
internal class LocationRepository(
    private val backendStore: LocationApi,
    private val localStore: LocationStore,
    private val distanceLocalStore: LocationDistanceCache,
    private val cacheStrategy: CacheStrategy,
    private val coordinatesFromBackend: (CoordinatesBackendEntity) -> Coordinate,
    private val locationFromBackend: (LocationBackendEntity) -> LocationOptional.Detailed?,
    private val markerFromBackend: (MarkerBackendEntity) -> LocatedItem
) : LocationDataSource {
    /**
     * Read once at construction, so toggling StrictFlags later does not change which error
     * consumer the streams use.
     */
    private val logEnabled: Boolean = StrictFlags.enabled

    private val logger: ILogger = Logging.logger

    private val TAG: String = "LocationRepository"

    override fun getLocationByEvseId(evseId: EvseId, providerForApp: BackendProvider): Single<LocationOptional> {
        // The lambda builds a LocationKey from the result's uid, the same key type readLocation
        // uses, so cacheMapped gets both the EVSE-based key and a uid-based key. A null from
        // locationFromBackend fails the cast, and that error reaches SingleErrorMapper and becomes
        // Unknown.
        return cacheStrategy.cacheMapped(
            backendStore.getLocationByEvseId(evseId.value, providerForApp),
            EvseKey(evseId, providerForApp),
            Durations.DEFAULT_CACHE_DURATION
        ) { locationResult ->
            LocationKey(locationResult.uid, providerForApp)
        }.map { entity ->
            locationFromBackend(entity) as LocationOptional
        }.doOnError(if(logEnabled) logger.errorStream(TAG, "readLocation") else ErrorLogging.errorConsumer)
         .onErrorReturn(SingleErrorMapper)
    }

    /**
     * Only delegates to the distance cache that getLocations fills with backend-reported distances
     * for each center.
     */
    override fun getDistance(from: Coordinate, location: LocationOptional.Detailed): Single<Long> {
        return distanceLocalStore.getDistance(from, location.coordinates)
    }

    override fun getLocations(center: Coordinate,
                              providerForApp: BackendProvider,
                              filter: VehicleFilter,
                              duration: Long): Observable<LocationsOptional> {
        // The skip is fixed at 0 in both the request and the key, so only the first result set is
        // fetched and cached.
        return cacheStrategy.cache(
            backendStore.findLocationsWithDistance(center, providerForApp, filter, 0),
            LocationsKey(center, providerForApp, filter, 0),
            duration
        ).flatMap { entities ->
            distanceLocalStore.removeOrigin(center)
            Observable
                .fromIterable(entities)
                .doOnNext { entity -> distanceLocalStore.putDistance(center, coordinatesFromBackend(entity.location.coordinates), (entity.distance * 1000).toLong()) }
                .map { entity -> locationFromBackend(entity.location)!! }
                .toList()
        }.map(LocationsListMapper)
         .doOnError(if(logEnabled) logger.errorStream(TAG, "readLocations") else ErrorLogging.errorConsumer)
         .onErrorReturnItem(LocationsOptional.NoData)
         .toObservable()
         // the stream stays open after the single result
         .concatWith(Observable.never<LocationsOptional>())
    }

    override fun getMarkers(
        ne: Coordinate,
        sw: Coordinate,
        zoom: Int,
        providerForApp: BackendProvider,
        filter: VehicleFilter,
        duration: Long
    ): Observable<MarkersOptional> {
        // Zoom and both corners are part of MarkersKey, so panning or zooming the map creates a
        // new cache entry.
        return cacheStrategy.cache(
            backendStore.findMarkers(ne, sw, zoom, providerForApp, filter),
            MarkersKey(ne, sw, zoom, providerForApp, filter),
            duration
        ).map { markerList ->
            markerList.map { entity ->
                markerFromBackend(entity)
            }
        }.map(MarkersListMapper)
         .doOnError(if(logEnabled) logger.errorStream(TAG, "readMarkers") else ErrorLogging.errorConsumer)
         .onErrorReturnItem(MarkersOptional.NoData)
         .toObservable()
         // the stream stays open after the single result
         .concatWith(Observable.never<MarkersOptional>())
    }

    /**
     * This always reads from BrinoBexProvider with the default cache duration. Since
     * readLocation merges local and remote results, one id can emit more than one value.
     */
    override fun observeLocation(id: AvaId): Observable<Optional<AddressLookup.LookupResult>> {
        // Only a Detailed result carries coordinates and an address; None, Unknown or any other
        // state becomes Optional.None.
        return  readLocation(
            id.value,
            BackendProvider.brinoBex(),
            Durations.DEFAULT_CACHE_DURATION
        ).map { option ->
            when(option) {
                is LocationOptional.Detailed ->
                    Optional.Some(
                        AddressLookup.LookupResult(id, option.coordinates, option.address)
                    )

                is LocationOptional -> Optional.None
            }
         }
    }

    override fun readLocation(uid: Long,
                              providerForApp: BackendProvider,
                              duration: Long,
                              saveLocally: Boolean
    ): Observable<LocationOptional> {
        // The duration is in milliseconds while the local store takes whole seconds, e.g. 300000
        // becomes 300. The filter drops non-detailed local results, so only a usable location is
        // emitted from the store.
        val localLocation = localStore.getLocation(uid, (duration / 1000).toInt())
            .filter(PresentLocationFilter)

        val remoteLocation = cacheStrategy.cache(
            backendStore.getLocation(uid, providerForApp),
            LocationKey(uid, providerForApp),
            duration
        ).map { location ->
            locationFromBackend(location) as LocationOptional
        }.doOnSuccess { location ->
            if (saveLocally && location is LocationOptional.Detailed) {
                localStore.saveLocation(location.uid, location)
            }
        }.doOnError(if(logEnabled) logger.errorStream(TAG, "readLocation") else ErrorLogging.errorConsumer)
        .onErrorReturn(StreamErrorMapper)

        // Merge does not order the sources: a local hit and the remote value can arrive in either
        // order. Remote errors have already become values, so they do not end the merged stream
        // with an error.
        return localLocation.mergeWith(remoteLocation.toObservable())
    }

    override fun getEvseIdByQrCode(rawValue: String, providerForApp: BackendProvider): Single<EvseId> {
        // Unlike the other reads, this one has no logging or fallback, so backend and cache errors
        // reach the caller.
        return cacheStrategy.cache(
            backendStore.getLocationWithEvseId(rawValue, providerForApp),
            QrCodeKey(rawValue, providerForApp),
            Durations.DEFAULT_CACHE_DURATION
        ).map(EvseIdMapper)
    }

    /**
     * Data classes give field-based equality, which lets equal queries hit the same cache entry; a
     * null filter is a distinct key value.
     */
    private data class LocationsKey(val center: Coordinate,
                                    val providerForApp: BackendProvider,
                                    val filter: VehicleFilter?,
                                    val skip: Int) : CacheKey

    private data class MarkersKey(val ne: Coordinate,
                                  val sw: Coordinate,
                                  val zoom: Int,
                                  val providerForApp: BackendProvider,
                                  val filter: VehicleFilter?) : CacheKey

    private data class LocationKey(val uid: Long,
                                   val providerForApp: BackendProvider) : CacheKey

    private data class EvseKey(val evseId: EvseId,
                               val providerForApp: BackendProvider) : CacheKey

    private data class QrCodeKey(val rawValue: String, val providerForApp: BackendProvider) : CacheKey

    /**
     * Wraps the mapped detailed locations unchanged into a Loaded result.
     */
    internal object LocationsListMapper : Function<List<LocationOptional.Detailed>, LocationsOptional> {
        override fun apply(t: List<LocationOptional.Detailed>): LocationsOptional {
            return LocationsOptional.Loaded(t)
        }
    }

    internal object MarkersListMapper : Function<List<LocatedItem>, MarkersOptional> {
        override fun apply(t: List<LocatedItem>): MarkersOptional {
            return MarkersOptional.Entries(t)
        }
    }

    /**
     * ApiError.Unexpected maps to None and every other error to Unknown, so callers can tell these
     * two failure kinds apart.
     */
    internal object StreamErrorMapper : Function<Throwable, LocationOptional> {
        override fun apply(t: Throwable): LocationOptional {
            return when (t) {
                is ApiError.Unexpected -> LocationOptional.None
                else -> LocationOptional.Unknown
            }
        }
    }

    /**
     * Same mapping as StreamErrorMapper, applied to the Single returned by getLocationByEvseId.
     */
    internal object SingleErrorMapper : Function<Throwable, LocationOptional> {
        override fun apply(t: Throwable): LocationOptional {
            return when (t) {
                is ApiError.Unexpected -> LocationOptional.None
                else -> LocationOptional.Unknown
            }
        }
    }

    /**
     * Keeps only Detailed values; readLocation uses it to drop non-detailed local reads.
     */
    internal object PresentLocationFilter : Predicate<LocationOptional> {
        override fun test(t: LocationOptional): Boolean {
            return t is LocationOptional.Detailed
        }
    }

    /**
     * Wraps the raw evseId from the backend entity in the app's EvseId type, without checking it.
     */
    internal object EvseIdMapper : Function<LocationWithEvseIdBackendEntity, EvseId> {
        override fun apply(t: LocationWithEvseIdBackendEntity): EvseId {
            return EvseId(t.evseId)
        }
    }
}

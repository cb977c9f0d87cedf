package app.business.details

import android.app.Application
import app.account.GetRoute
import app.account.LocationStream
import app.account.NearbySearchSource
import app.account.PermissionChecker
import app.account.RangeSource
import app.backend.mapping.CoordinatesToLatLng
import app.backend.mapping.LatLngToCoordinatesFunction
import app.charging.model.BaseLocationMarker
import app.charging.model.LocationIdSource
import app.charging.model.LocationMarker
import app.charging.model.PlaceSource
import app.charging.tariff.ChargePointMapper
import app.ext.common.logger as appLogger
import app.filter.domain.FilterStream
import app.load.response.StrictFlags
import app.map.bounds.BoundsChanged
import com.google.android.gms.maps.model.LatLng
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.CompositeDisposable
import com.brinobex.dev.ILogger

/**
 * Holds map state: camera, visible markers and the selected location.
 */
internal class MapViewModel(
    application: Application,
    private val timeoutMillis: Long,
    private val pollingMillis: Long,
    private val workerScheduler: io.reactivex.Scheduler,
    @JvmField val uiScheduler: io.reactivex.Scheduler,
    private val checkPermission: PermissionChecker,
    @JvmField val getUserLocation: LocationStream,
    @JvmField val getRoute: GetRoute,
    private val getFilter: FilterStream,
    private val getMarkers: NearbySearchSource,
    @JvmField val getLocation: RangeSource,
    @JvmField val toCoordinates: LatLngToCoordinatesFunction,
    @JvmField val toLatLng: CoordinatesToLatLng,
    private val markerMapper: ChargePointMapper,
    @JvmField val selectedLocation: LocationIdSource,
    @JvmField val selectedPlace: PlaceSource
) : androidx.lifecycle.AndroidViewModel(application) {

    @JvmField var lastBounds: BoundsChanged? = null

    // The names the map fragment reads.
    @JvmField val io: io.reactivex.Scheduler = workerScheduler
    @JvmField val ui: io.reactivex.Scheduler = uiScheduler
    @JvmField val filters: FilterStream = getFilter
    @JvmField val permissionChecker: PermissionChecker = checkPermission
    @JvmField val nearbySearch: NearbySearchSource = getMarkers
    @JvmField val toMarker: ChargePointMapper = markerMapper
    /** Quiet time after the last camera, filter or refresh change before markers are searched. */
    @JvmField val markersDelayMillis = timeoutMillis
    @JvmField val autoRefreshIntervalMillis = pollingMillis

    /** The last bounds seen, so a recreated map starts where the shared view model left it. */
    val initialRegion: BoundsChanged? get() = lastBounds

    @JvmField val debug = StrictFlags.enabled
    @JvmField val logger: ILogger = appLogger
    @JvmField val tag = "MapPresenter"

    /**
     * Starting zoom, above the minimum zoom allowed.
     */
    private val initialZoom = 4F
    @JvmField val minZoom = 1F

    private val disposables = CompositeDisposable()

    /**
     * Mutable holder so the visibility flag can be shared and changed in place.
     */
    class Visibility {
        var visible: Boolean = false
    }

    private val visibility = Visibility()

    /** Whether the map's my-location layer is on. */
    val myLocationState: Visibility get() = visibility

    /** Cleared on every pause of the map screen. */
    val resumeDisposables: CompositeDisposable get() = disposables

    /**
     * PublishRelay never terminates, so camera updates keep flowing after errors upstream.
     */
    private val cameraCenterRelay = PublishRelay.create<LatLng>()

    /** The device's locations, as LatLng. */
    val deviceLocations: PublishRelay<LatLng> get() = cameraCenterRelay

    /**
     * Carries time ticks from the view model's timer.
     */
    internal val timeRelay = PublishRelay.create<Long>()

    /** Each tick asks for the markers again. */
    val refreshTrigger: PublishRelay<Long> get() = timeRelay

    /**
     * Starts with no location selected.
     */
    @JvmField var selection: SelectionState = SelectionState.None

    /**
     * Sealed type to model the markers loading process.
     */
    sealed class MarkersState {
        object Loading : MarkersState()
        /**
         * Holds the loaded markers, replacing the Loading state.
         */
        class MarkersLoaded(@JvmField val markers: List<BaseLocationMarker>) : MarkersState()
    }

    /**
     * Sealed type that signals the selection or unselection of a location marker.
     */
    sealed class SelectionState {
        object None : SelectionState()
        /**
         * Carries the marker the user picked.
         */
        class Selected(@JvmField val location: LocationMarker) : SelectionState()
    }

    /**
     * Where to move the camera, and whether to animate the move.
     */
    data class CameraCenter(@JvmField val latLng: LatLng, @JvmField val zoom: Float, @JvmField val animated: Boolean)
}

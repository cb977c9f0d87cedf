/*
 * Hosts a map screen and wires injected presenters, views and view models together through
 * reactive streams. onActivityCreated first injects the fields through a subcomponent built from
 * the binding that onCreateView made. It then connects the filter, session and co-branding
 * streams, sets up the map and its padding, and adds a search fragment, while bindMapViewModel
 * builds the pipelines for marker loading, selection and camera centering. paddingRelay keeps the
 * latest Padding and feeds it to the map presenter. onResume starts permission, device-location,
 * auto-refresh and detail-fragment streams, which onPause clears, and the fragment's lifecycle
 * callbacks are forwarded to the embedded map view.
 */
package com.brinobex.presentation.mobile.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxbinding2.view.RxView
import com.brinobex.businessapp.R
import app.ui.binding.MapBinding as FragmentMapBinding
import app.ext.common.moveToUiThread as observeOnUi
import app.ext.common.subscribeInBackground as subscribeOnBackground
import app.optional.Optional
import app.scheduler.SchedulerPair as AppSchedulers
import com.brinobex.di.component.map.MapFragmentComponent
import app.di.fragment.MapModule as MapFragmentModule
import app.viewmodel.factory.MapViewModelFactory as ViewModelFactory
import com.brinobex.domain.map.RefreshRequest
import app.map.view.RelayMapView as MapPresenter
import app.main.ui.common.statusbar.Padding
import app.map.view.GoogleMapPresenter as GoogleMapWrapper
import app.charging.Acknowledgeable as CurrentFilterRouter
import app.charging.SessionListener as CurrentSessionRouter
import app.location.state.LocationStateSource as LocationSettings
import app.charging.model.LocationIdSource as SelectedLocation
import app.presentation.ResultPresenter as CurrentFilterView
import app.presentation.ToggleView as LocationsMapView
import app.presentation.ItemRenderer
import app.main.ui.common.statusbar.StatusBarPresenterView as MapInteractor
import app.charging.ui.SessionView as CurrentSessionView
import com.brinobex.presentation.viewmodel.CameraChangeFilter
import app.business.details.SelectedStateHandler as CameraChangeHandler
import app.business.details.ChargerUpdateHandler as CenterUpdater
import app.business.details.CoBrandingViewModel as CobrandViewModel
import app.business.details.ChargerFilterMapper as CurrentFilterPresenter
import app.business.details.SessionViewModel as CurrentSessionViewModel
import com.brinobex.presentation.viewmodel.DeviceLocationFilter
import app.business.details.LocationPermissionMapper as DeviceLocationLoader
import app.business.details.LatLngToCameraFocusMapper as DeviceLocationMapper
import com.brinobex.presentation.viewmodel.DeviceLocationPublisher
import com.brinobex.presentation.viewmodel.FilterChangeSelectionMapper
import com.brinobex.presentation.viewmodel.InitialCenterMapper
import com.brinobex.presentation.viewmodel.InitialLocationFilter
import com.brinobex.presentation.viewmodel.InitialLocationMapper
import com.brinobex.presentation.viewmodel.LoadingStarter
import app.business.details.LocationIdleMapper as MapClickSelectionMapper
import app.business.details.MapViewModel
import app.addbankaccount.BaseBindingFragment as BaseFragment
import app.addbankaccount.CobrandLogoObserver as CobrandObserver
import app.addbankaccount.FilterSelectedHandler as FilterRenderer
import app.addbankaccount.SearchFragment
import com.brinobex.presentation.mobile.activity.DetailLocationActivity
import app.addbankaccount.ServiceCallbackFunction as FilterClickHandler
import app.charging.model.BaseLocationMarker
import com.brinobex.presentation.viewmodel.MarkerCenterFilter
import app.business.details.LocationToCameraMapper as MarkerCenterMapper
import com.brinobex.presentation.viewmodel.MarkerClickFilter
import com.brinobex.presentation.viewmodel.MarkerClickMapper
import com.brinobex.presentation.viewmodel.MarkerQueryCombiner
import app.business.details.LoginResultMapper as MarkerSelectionMapper
import app.business.details.BoundsSearchMapper as MarkersLoader
import app.business.details.VehicleListUpdater as MarkersRenderer
import com.brinobex.presentation.viewmodel.MyLocationEnabler
import app.business.details.PlaceSelectionToCameraMapper as PlaceCenterMapper
import com.brinobex.presentation.viewmodel.PlaceErrorHandler
import app.business.details.PlaceSelectionHandler as PlaceRenderer
import com.brinobex.presentation.viewmodel.PlaceSelectionMapper
import com.brinobex.presentation.viewmodel.RefreshMapper
import com.brinobex.presentation.viewmodel.RefreshTicker
import com.brinobex.presentation.viewmodel.SelectedMarkerMapper
import app.business.details.DistinctPairAccumulator as SelectionAccumulator
import app.business.details.DifferentStatePredicate as SelectionChangeFilter
import app.business.details.StateTransitionConsumer as SelectionChangeLogger
import com.brinobex.presentation.viewmodel.SelectionFilter
import app.business.details.RouteLoader as SelectionLoader
import com.brinobex.presentation.viewmodel.SelectionMapper
import app.business.details.PairResultConsumer as SelectionRenderer
import com.brinobex.presentation.viewmodel.SessionDetailsMapper
import app.business.details.PlanRouteHandler as SessionDetailsNavigator
import app.business.details.ResultDispatcher as SessionHandler
import app.business.details.SessionLoader as SessionIdMapper
import app.business.details.ChargingCommandMapper as SessionMapper
import com.brinobex.presentation.viewmodel.SessionStatusMapper
import com.brinobex.presentation.viewmodel.SessionStatusRenderer
import app.business.details.StreamToObservable as ShowDetailsMapper

import app.business.details.CoBrandingViewModel
import app.charging.session.ChargingSession
import app.charging.session.Route
import app.map.bounds.BoundsChanged
import app.vehicle.VehicleFilter
import androidx.lifecycle.Observer
import com.google.android.gms.maps.model.LatLng
import com.brinobex.domain.search.model.Place
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Provider

import kotlin.jvm.internal.Ref

import unnamed.ResultConsumer as SelectionAction

import v1.c.n0.e
import v1.c.n0.f

class MapFragment : BaseFragment() {

    @Inject lateinit var currentFilterPresenter: CurrentFilterPresenter
    @Inject lateinit var currentFilterView: CurrentFilterView
    @Inject lateinit var currentFilterRouter: CurrentFilterRouter
    @Inject lateinit var mapInteractor: MapInteractor
    /**
     * Not injected: onActivityCreated fetches it at activity scope, and the LiveData observation
     * there reads it.
     */
    lateinit var currentCobrandViewModel: CobrandViewModel
    /** Shows the co-branding logo over the map; CobrandObserver renders each state into it. */
    @Inject lateinit var currentCobrandLogoView: ItemRenderer
    @Inject lateinit var viewModelFactory: ViewModelFactory
    /**
     * Assigned in onActivityCreated; onPause and onResume read it, so they rely on that call
     * having run, as a lateinit read before assignment throws.
     */
    internal lateinit var viewModel: MapViewModel
    @Inject lateinit var locationsMapView: LocationsMapView
    /**
     * Holds the activity-scoped session view model that onActivityCreated fetches, after the
     * streams that use it are set up.
     */
    lateinit var sessionViewModel: CurrentSessionViewModel
    @Inject lateinit var currentSessionView: CurrentSessionView
    @Inject lateinit var currentSessionRouter: CurrentSessionRouter
    /**
     * Read through a Provider so that get() is called only once the map is ready inside the
     * getMapAsync callback, not at injection time.
     */
    @Inject lateinit var mapDependencies: Provider<GoogleMapWrapper.Dependencies>
    /**
     * Nullable but dereferenced with !! in onActivityCreated, so injection must set it before the
     * map setup and the padding subscription run; onDestroyView uses ?. instead.
     */
    @Inject @JvmField var mapPresenter: MapPresenter? = null
    @Inject lateinit var locationSettings: LocationSettings
    @Inject lateinit var selectedLocation: SelectedLocation
    @Inject lateinit var schedulers: AppSchedulers

    /**
     * Set in onCreateView and handed to MapFragmentModule during injection, so the view must exist
     * before onActivityCreated; every other use goes through ?. and skips the work when there is
     * no view.
     */
    var binding: FragmentMapBinding? = null

    /**
     * Container for the location detail fragment; onResume replaces or removes the fragment here,
     * and a restored state checks it to decide whether the map view starts enabled.
     */
    val mapSubDetailViewId: Int = R.id.map_sub_detail_view

    /**
     * Cleared in onDestroyView, so the filter, padding and bottom-frame streams live as long as
     * one view.
     */
    val destroyDisposables = CompositeDisposable()
    /**
     * Cleared at the start of onPause and refilled in onResume, so the detail-fragment stream runs
     * only while the fragment is resumed.
     */
    val pauseDisposables = CompositeDisposable()

    /**
     * The default value means value is never null, which the !! reads in setTopPadding and the
     * bottom-padding stream rely on.
     */
    val paddingRelay: BehaviorRelay<Padding> =
        BehaviorRelay.createDefault(Padding(0, 0, 0, 0))

    /**
     * Builds the new Padding from the relay's current value rather than from scratch, then pushes
     * it to every subscriber, including mapPresenter.showPadding once that subscription exists.
     */
    fun setTopPadding(top: Int) {
        paddingRelay.accept(Padding.copy(paddingRelay.value!!, 0, top, 0, 0, 13))
    }

    fun injectDependencies() {
    }

    override fun onActivityCreated(savedInstance: Bundle?) {
        super.onActivityCreated(savedInstance)

        ((createSubcomponentBuilder(MapFragment::class.java) as MapFragmentComponent.Builder)
            .module(MapFragmentModule(binding, savedInstance))
            .build() as MapFragmentComponent)
            .inject(this)

        // Injection above must come first: every lateinit field read from here on would throw if
        // it were still unset.
        val filterPresenter = currentFilterPresenter
        val filterView = currentFilterView
        val filterRouter = currentFilterRouter
        // Filter updates are taken on the background scheduler and handed to FilterRenderer on the
        // UI thread.
        filterPresenter.filterStream
            .observeOnUi(schedulers)
            .subscribeOnBackground(schedulers)
            .e(FilterRenderer(filterView))
            .addTo(destroyDisposables)
        // Only Idle result states reach FilterClickHandler, which is given the router that handles
        // filter clicks.
        filterView.observeState()
            .filter { it is CurrentFilterView.ResultState.Idle }
            .e(FilterClickHandler(filterRouter))
            .addTo(destroyDisposables)

        // Runs before the paddingRelay subscription further down; because the relay replays its
        // latest value, the presenter still receives this top padding once subscribed.
        setTopPadding(resources.getDimensionPixelSize(R.dimen.map_padding_top))

        // Scoped to the activity, so the view model outlives this fragment's view; activity!!
        // throws if the fragment is not attached.
        viewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(MapViewModel::class.java)

        currentCobrandViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(CobrandViewModel::class.java)

        // Needs viewModel just assigned and locationsMapView injected; the marker, selection and
        // centering streams start here.
        bindMapViewModel(viewModel, locationsMapView)

        val currentSessionViewModel =
            ViewModelProviders.of(activity!!, viewModelFactory).get(CurrentSessionViewModel::class.java)
        sessionViewModel = currentSessionViewModel
        val sessionView = currentSessionView
        val sessionRouter = currentSessionRouter
        // switchMap keeps only the mapping for the latest status, dropping an older one still
        // running when a new status arrives.
        currentSessionViewModel.viewStatusStream
            .subscribeOn(currentSessionViewModel.io)
            .switchMap(SessionStatusMapper(currentSessionViewModel, sessionView))
            .observeOn(currentSessionViewModel.ui)
            .e(SessionStatusRenderer(sessionView))
            .addTo(disposables)
        // Each change to the optional current session is mapped to events, and a newer session
        // replaces the events of the previous one.
        currentSessionViewModel.currentSession.stream()
            .subscribeOn(currentSessionViewModel.io)
            .switchMap(SessionMapper<Any, Any>(currentSessionViewModel) as Function<Optional<ChargingSession>, Observable<CurrentSessionViewModel.Event>>)
            .e(SessionHandler(currentSessionViewModel) as (CurrentSessionViewModel.Event) -> Unit)
            .addTo(disposables)
        // A new click drops any lookup still pending from an earlier one, and a step that yields
        // an empty Maybe ends that click without navigating.
        sessionView.clicks
            .observeOn(currentSessionViewModel.io)
            .switchMapMaybe(ShowDetailsMapper<Any, Any>(currentSessionViewModel) as Function<Any, Maybe<Optional<ChargingSession>>>)
            .flatMapMaybe(SessionDetailsMapper)
            .flatMapMaybe(SessionIdMapper.INSTANCE as Function<ChargingSession, Maybe<CurrentSessionViewModel.SessionParams>>)
            .observeOn(currentSessionViewModel.ui)
            .e(SessionDetailsNavigator(sessionRouter))
            .addTo(disposables)

        // The presenter attaches to the view before the view's onCreate, and it binds to the
        // GoogleMap only in the async callback, once the map exists.
        binding?.mapView?.let { googleMapView ->
            mapPresenter!!.attachView(googleMapView)
            googleMapView.onCreate(savedInstance)
            googleMapView.getMapAsync { googleMap ->
                mapPresenter!!.bind(GoogleMapWrapper(googleMap, mapDependencies.get()))

                // Move the built-in location button from the top to the bottom of the map
                val buttonParent = binding?.mapView?.findViewById<View>(1)?.parent as View
                // !! throws if the second view is missing from the parent of the first.
                val locationButton = buttonParent.findViewById<View>(2)!!
                val params = locationButton.layoutParams as RelativeLayout.LayoutParams
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 7)
                // The bottom margin is set to the button's own right margin, so the button sits as
                // far from the bottom edge as from the side.
                params.setMargins(0, 0, 0, (locationButton.layoutParams as RelativeLayout.LayoutParams).rightMargin)
            }
        }

        // Because BehaviorRelay replays its latest value, the presenter gets the current padding
        // as soon as it subscribes, then every later top or bottom change.
        paddingRelay
            .observeOnUi(schedulers)
            .e(mapPresenter!!::showPadding)
            .addTo(destroyDisposables)

        // Only on recreation can a detail fragment already sit in the container; the map view is
        // enabled exactly when one is found there.
        if (savedInstance != null) {
            val fragment = activity?.supportFragmentManager?.findFragmentById(mapSubDetailViewId)
            locationsMapView.setEnabled(fragment != null)
        }

        // The bottom padding follows the height of the detail view while a location is selected
        selectedLocation.observeLocation()
            .subscribeOnBackground(schedulers)
            .map {
                // Only whether a location is selected matters here: Some becomes true and None
                // becomes false.
                when (it) {
                    is Optional.Some -> true
                    is Optional.None -> false
                }
            }
            .observeOnUi(schedulers)
            .switchMap { isShown: Boolean ->
                if (isShown) {
                    // While a location is selected, the bottom padding follows the height of this
                    // frame.
                    val container = binding?.bottomFrame
                    if (container != null) {
                        // Emits the height on every layout pass; distinctUntilChanged drops
                        // repeats, so heights 300, 300, 420 push padding only for 300 and 420.
                        return@switchMap RxView.layoutChanges(container).map { container.height }.distinctUntilChanged()
                    }
                    // With no binding there is no frame to measure, so the padding falls back to
                    // 0.
                    Observable.just(0)
                } else {
                    // When the selection clears, switchMap drops the layout listener and the
                    // bottom padding returns to 0.
                    Observable.just(0)
                }
            }
            .map { height: Int -> Padding.copy(paddingRelay.value!!, 0, 0, 0, height, 7) }
            .e(paddingRelay::accept)
            .addTo(destroyDisposables)

        // Tied to viewLifecycleOwner, so updates stop when this view is destroyed.
        currentCobrandViewModel.stateLiveData.observe(viewLifecycleOwner, CobrandObserver<Any>(this) as Observer<CobrandViewModel.ViewState>)

        // Uses the child fragment manager and replace, so running this again for a new view swaps
        // the search fragment instead of stacking a second one.
        val transaction = childFragmentManager.beginTransaction()
        val queryHint = getString(R.string.search_destination)
        val searchFragment = SearchFragment().apply {
            arguments = Bundle().apply {
                // SearchFragment receives its hint under this key.
                putString("query_hint", queryHint)
            }
        }
        transaction.replace(R.id.search_container, searchFragment, null)
        transaction.commit()
    }

    /**
     * Every subscription built here goes into disposables, not destroyDisposables.
     */
    private fun bindMapViewModel(mapViewModel: MapViewModel, mapView: LocationsMapView) {
        mapView.observeActions()
            .e(CameraChangeHandler(mapViewModel))
            .addTo(disposables)

        // A mutable holder that MarkersRenderer gets on every emission, so it can compare against
        // and replace the markers shown last; it starts empty.
        val shownMarkers = Ref.ObjectRef<List<*>>()
        val noMarkers = emptyList<BaseLocationMarker>()
        shownMarkers.element = noMarkers
        // combineLatest waits for each source to emit once; the refresh source starts with
        // RefreshRequest, so the first load needs only a camera change and a filter value.
        Observable.combineLatest(
            mapView.observeActions().filter(CameraChangeFilter(mapViewModel)),
            mapViewModel.filters.stream().subscribeOn(mapViewModel.io),
            mapViewModel.refreshTrigger.map(RefreshMapper).startWith(RefreshRequest),
            MarkerQueryCombiner
        )
            .debounce(mapViewModel.markersDelayMillis, TimeUnit.MILLISECONDS, mapViewModel.io)
            .observeOn(mapViewModel.ui)
            .doOnNext(LoadingStarter(mapView))
            .observeOn(mapViewModel.io)
            .switchMap(MarkersLoader<Any, Any>(mapViewModel) as Function<Triple<BoundsChanged, VehicleFilter, Long>, Observable<MapViewModel.MarkersState>>)
            .startWith(MapViewModel.MarkersState.MarkersLoaded(noMarkers))
            .observeOn(mapViewModel.ui)
            .e(MarkersRenderer(mapViewModel, shownMarkers, mapView))
            .addTo(disposables)

        // Only the first device location is used; if the filter rejects it, this stream ends
        // without an initial selection.
        val initialLocation = mapViewModel.deviceLocations.firstElement()
            .map(InitialLocationMapper(mapViewModel))
            .filter(InitialLocationFilter)
            .map(InitialCenterMapper(mapViewModel))
            .toObservable()
        // The initial location is emitted before any marker click is handled.
        val markerSelections = mapView.observeItems()
            .filter(MarkerClickFilter)
            .map(MarkerClickMapper)
            .startWith(initialLocation)
        // In the filter source, skip(1) after distinctUntilChanged ignores the current filter at
        // subscription: values A, A, B yield only B as a selection change.
        Observable.merge(
            markerSelections.map(MarkerSelectionMapper.INSTANCE),
            mapViewModel.filters.stream().subscribeOn(mapViewModel.io).distinctUntilChanged().skip(1L).map(FilterChangeSelectionMapper),
            mapViewModel.selectedPlace.observePlace().map(PlaceSelectionMapper),
            mapView.observeLocation().map(MapClickSelectionMapper.INSTANCE as Function<LatLng, MapViewModel.SelectionState>)
        )
            .doOnNext(SelectionAction<Any>(1, mapViewModel) as Consumer<MapViewModel.SelectionState>)
            .scan(Pair<MapViewModel.SelectionState, MapViewModel.SelectionState>(MapViewModel.SelectionState.None, MapViewModel.SelectionState.None), SelectionAccumulator.INSTANCE as BiFunction<Pair<MapViewModel.SelectionState, MapViewModel.SelectionState>, MapViewModel.SelectionState, Pair<MapViewModel.SelectionState, MapViewModel.SelectionState>>)
            .filter(SelectionChangeFilter.INSTANCE as Predicate<Pair<MapViewModel.SelectionState, MapViewModel.SelectionState>>)
            .doOnNext(SelectionChangeLogger.INSTANCE as Consumer<Pair<MapViewModel.SelectionState, MapViewModel.SelectionState>>)
            .observeOn(mapViewModel.ui)
            .doOnNext(SelectionRenderer<Any>(mapView) as Consumer<Pair<MapViewModel.SelectionState, MapViewModel.SelectionState>>)
            .observeOn(mapViewModel.io)
            .map(SelectionMapper)
            .doOnNext(SelectionAction<Any>(0, mapViewModel) as Consumer<MapViewModel.SelectionState>)
            .filter(SelectionFilter)
            .map(SelectedMarkerMapper)
            .switchMap(SelectionLoader<Any, Any>(mapViewModel, mapView) as Function<LatLng, Observable<Route>>)
            .e()
            .addTo(disposables)

        // Only the first location that passes DeviceLocationFilter is used to center the camera.
        val lastDeviceLocation = mapViewModel.deviceLocations
            .filter(DeviceLocationFilter)
            .map(DeviceLocationMapper.INSTANCE as Function<LatLng, MapViewModel.CameraCenter>)
            .take(1L)
        // A var because an initial region, when present, is prepended below.
        var userCenterUpdates = Observable.merge(
            mapViewModel.selectedPlace.value.flatMap(PlaceCenterMapper<Any, Any>(mapViewModel) as Function<Optional<Place>, Observable<MapViewModel.CameraCenter>>),
            mapView.observeItems().filter(MarkerCenterFilter).map(MarkerCenterMapper<Any, Any>(mapViewModel) as Function<BaseLocationMarker, MapViewModel.CameraCenter>)
        )
        val initialRegion = mapViewModel.initialRegion
        // When present, the initial region's center and zoom are prepended to the user-driven
        // camera updates.
        if (initialRegion != null) {
            userCenterUpdates = userCenterUpdates.startWith(
                MapViewModel.CameraCenter(initialRegion.bounds.center, initialRegion.zoom, false)
            )
        }
        // publish().refCount() lets takeUntil and mergeWith share one subscription: after the
        // first user-driven center, device locations no longer move the camera.
        val centerFromUser = userCenterUpdates.publish().refCount()
        lastDeviceLocation
            .takeUntil(centerFromUser)
            .mergeWith(centerFromUser)
            .observeOn(mapViewModel.ui)
            .e(CenterUpdater(mapView))
            .addTo(disposables)

        // A holder for the last rendered place that PlaceRenderer keeps across emissions; it
        // starts as null, meaning nothing is shown yet.
        val shownPlace = Ref.ObjectRef<Any?>()
        shownPlace.element = null
        mapViewModel.selectedPlace.value
            .subscribeOn(mapViewModel.io)
            .observeOn(mapViewModel.ui)
            .e(PlaceRenderer(mapViewModel, shownPlace, mapView), PlaceErrorHandler)
            .addTo(disposables)
    }

    /**
     * The binding is stored before onActivityCreated, which reads it; the layout is not attached
     * here because the framework adds the returned root.
     */
    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        val mapBinding = DataBindingUtil.inflate<FragmentMapBinding>(layoutInflater, R.layout.fragment_map, viewGroup, false)

        binding = mapBinding

        return mapBinding.root
    }

    override fun onLowMemory() {
        super.onLowMemory()

        // Passes low-memory notices on to the map view, as its lifecycle requires.
        binding?.mapView?.onLowMemory()
    }

    /**
     * Clearing both pauseDisposables and resumeDisposables keeps the next onResume from stacking
     * duplicate subscriptions.
     */
    override fun onPause() {
        pauseDisposables.clear()

        binding?.mapView?.onPause()

        val mapViewModel = viewModel
        val mapView = locationsMapView
        mapViewModel.resumeDisposables.clear()
        val myLocationState = mapViewModel.myLocationState
        // If the my-location loading indicator is showing, it is hidden and its flag reset, so a
        // resume does not find it stuck as visible.
        if (myLocationState.visible) {
            mapView.setLoading(false)
            myLocationState.visible = false
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        val mapViewModel = viewModel
        val mapView = locationsMapView
        // Permission is checked on io, and the result enables or disables my-location on the UI
        // thread.
        mapViewModel.permissionChecker.check(1, false)
            .subscribeOn(mapViewModel.io)
            .observeOn(mapViewModel.ui)
            .f(MyLocationEnabler(mapViewModel, mapView))
            .addTo(mapViewModel.resumeDisposables)
        // A separate permission check feeds device locations into deviceLocations, the source the
        // initial selection and centering streams read.
        mapViewModel.permissionChecker.check(1, false)
            .subscribeOn(mapViewModel.io)
            .flatMapObservable(DeviceLocationLoader<Any, Any>(mapViewModel) as Function<Boolean, Observable<LatLng>>)
            .e(DeviceLocationPublisher(mapViewModel.deviceLocations))
            .addTo(mapViewModel.resumeDisposables)
        // The first tick comes one full interval after resume; each tick reaches refreshTrigger,
        // and the marker stream turns it into a refresh request.
        Observable.interval(mapViewModel.autoRefreshIntervalMillis, TimeUnit.MILLISECONDS)
            .e(RefreshTicker(mapViewModel.refreshTrigger))
            .addTo(mapViewModel.resumeDisposables)

        // Forwarded after the resume subscriptions are registered.
        binding?.mapView?.onResume()

        // Shows or removes the location detail fragment as the selection changes while the
        // fragment is resumed.
        selectedLocation.observeLocation()
            .subscribeOnBackground(schedulers)
            .map {
                when (it) {
                    is Optional.Some -> true
                    is Optional.None -> false
                }
            }
            .observeOnUi(schedulers)
            .e({ isShown: Boolean ->
                val fragmentManager = activity?.supportFragmentManager
                // Without an attached activity nothing is changed.
                if (fragmentManager != null) {
                    if (isShown) {
                        // A busy map view gets neither enabling nor a detail fragment for this
                        // selection.
                        if (!locationsMapView.isBusy()) {
                            locationsMapView.setEnabled(true)
                            // The location detail is the detail screen's fragment, named by class
                            // as that screen does; it follows the selected location.
                            val detailFragment = fragmentManager.fragmentFactory.instantiate(requireContext().classLoader, DetailLocationActivity.DETAILS_FRAGMENT)
                            // replace keeps at most one detail fragment in the container.
                            val transaction = fragmentManager.beginTransaction()
                            transaction.replace(mapSubDetailViewId, detailFragment, null)
                            transaction.commit()
                        }
                    } else {
                        // The map view is disabled even when no detail fragment was found to
                        // remove.
                        val fragment = fragmentManager.findFragmentById(mapSubDetailViewId)
                        if (fragment != null) {
                            val transaction = fragmentManager.beginTransaction()
                            transaction.remove(fragment)
                            transaction.commit()
                        }
                        locationsMapView.setEnabled(false)
                    }
                }
            })
            .addTo(pauseDisposables)
    }

    override fun onSaveInstanceState(outFragment: Bundle) {
        // The map view writes its state into the same bundle before the superclass saves.
        binding?.mapView?.onSaveInstanceState(outFragment)
        super.onSaveInstanceState(outFragment)
    }

    override fun onStart() {
        super.onStart()

        // Started after the fragment itself, and stopped before it in onStop.
        binding?.mapView?.onStart()
    }

    override fun onStop() {
        // The map view stops before the fragment's own onStop.
        binding?.mapView?.onStop()
        super.onStop()
    }

    /**
     * The map, its presenter and the subscriptions made for this view are released with the view,
     * as onActivityCreated makes them again for the next one.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // The map is destroyed, and the presenter detached from it, before destroyDisposables ends
        // the filter, padding and bottom-frame streams.
        binding?.mapView?.onDestroy()
        mapPresenter?.detach()
        destroyDisposables.clear()
    }
}

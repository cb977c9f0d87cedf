/*
 * Displays the user's vehicles and primary vehicle on an attached view, with a router for
 * follow-up navigation. attach stores the view and router, then starts streams on the worker
 * scheduler: the first present vehicle list, the primary vehicle, the latest vehicle cells paired
 * with the primary vehicle, and cancel clicks. Every subscription goes into stopDisposables, which
 * stop clears together with the view and router. The presenter can then be attached again.
 */
package app.charging2

import app.account.EditionUpdater
import app.account.GetPrimaryVehicle
import app.account.ListStreamProvider
import app.charging.ChargeTokenView
import app.charging.events.EventTracker
import app.charging.items.MyVehicleItem
import app.charging.session.MyVehicle
import app.filter.domain.FilterChangeAction
import app.load.response.StrictFlags
import app.mvp.lifecycle.DisposableLifecycle
import app.mvp.lifecycle.RoutedLifecycle
import app.optional.Optional
import app.optional.Required
import app.presentation.AddressView
import com.brinobex.dev.ILogger
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * Shows the user's vehicles together with the primary vehicle.
 */
class MyVehiclePresenter(
        @JvmField val analytics: EventTracker,
        @JvmField val getMyVehicles: ListStreamProvider,
        getPrimaryVehicle: GetPrimaryVehicle,
        @JvmField val selectPrimaryVehicle: EditionUpdater,
        private val setFilterId: FilterChangeAction,
        private val debug: Boolean,
        @JvmField val worker: Scheduler,
        @JvmField val ui: Scheduler)
    : DisposableLifecycle(), RoutedLifecycle<AddressView, ChargeTokenView> {

    /**
     * Pairs a domain vehicle with the item model built from it for display.
     */
    class VehicleCell(@JvmField val domainModel: MyVehicle, @JvmField val viewModel: MyVehicleItem)

    /**
     * Set by attach and cleared by stop; while it is null, setFilter does nothing.
     */
    private var view : AddressView? = null
    @JvmField var router : ChargeTokenView? = null

    /**
     * Read once at construction; it gates every log call in this class.
     */
    private val debugLogging = StrictFlags.enabled
    private val logger: ILogger = app.ext.common.logger
    private val logTag = "MyVehiclePresenter"

    /**
     * Only Required.Present values pass, as their list; any other value is dropped without ending
     * the stream, so subscribers never see a missing list.
     */
    private val myVehiclesCell : Observable<List<MyVehicle>> = getMyVehicles.invoke()
            .flatMapMaybe { listRequired ->
                if (listRequired is Required.Present) {
                    Maybe.just(listRequired.value)
                } else {
                    if (debugLogging) {
                        logger.debug(logTag, "myVehiclesCell Required.Missing")
                    }
                    Maybe.empty<List<MyVehicle>>()
                }
            }

    /**
     * Maps each vehicle through MyVehicleEditionMapper and gathers the results into one list.
     * flatMapSingle may reorder cells when the mappings finish out of order. An empty vehicle list
     * gives an empty cell list.
     */
    private object VehicleListMapper : Function<List<MyVehicle>, SingleSource<List<VehicleCell>>> {
        override fun apply(myVehicles: List<MyVehicle>): SingleSource<List<VehicleCell>> = Observable.fromIterable(myVehicles)
                .flatMapSingle(MyVehicleEditionMapper)
                .toList()
    }

    /**
     * Emits one cell list for each present vehicle list. Errors are logged and still passed
     * downstream.
     */
    private val myVehiclesUiCell = myVehiclesCell
            .flatMapSingle(VehicleListMapper)
            .doOnError { if (debugLogging) logger.error(logTag, "myVehiclesUiCell", it) }

    /**
     * Requested once at construction and shared by every attach.
     */
    private val primaryVehicleCell = getPrimaryVehicle()

    /**
     * The view is cleared before its reference is dropped. clear, not dispose, leaves
     * stopDisposables usable for the next attach.
     */
    override fun stop() {
        view?.clear()
        view = null
        router = null
        stopDisposables.clear()
    }
    override fun attach(view: AddressView, router: ChargeTokenView) {
        this.view = view
        this.router = router

        // Takes only the first present list. If the stream completes without one, the error is
        // logged and VehicleListConsumer is never called.
        myVehiclesCell
                .subscribeOn(worker)
                .firstOrError()
                .observeOn(ui)
                .subscribeBy(
                        onError = { if (debugLogging) logger.error(logTag, "myVehiclesCell first", it) },
                        onSuccess = VehicleListConsumer(this, view, router))
                .addTo(stopDisposables)

        // Only errors are observed here; no onNext handler is given.
        primaryVehicleCell
                .subscribeOn(worker)
                .flatMapMaybe(MyVehicleFlatMapper(this))
                .subscribeBy(onError = { if (debugLogging) logger.error(logTag, "primaryVehicleCell", it) })
                .addTo(stopDisposables)

        // combineLatest waits until both streams have emitted, then emits on every change of
        // either. switchMap drops the previous inner stream on each new pair.
        Observable.combineLatest(myVehiclesUiCell, primaryVehicleCell, VehiclesWithPrimaryZipper.instance)
                .subscribeOn(worker)
                .flatMapSingle(PairFollowMapper<Any, Any>(this, view) as Function<Any, SingleSource<Any>>)
                .switchMap(SessionListFlatMapper<Any, Any>(this, router) as Function<Any, Observable<Any>>)
                .subscribeBy(onError = { if (debugLogging) logger.error(logTag, "vehiclesWithPrimary", it) })
                .addTo(stopDisposables)

        // No scheduler is applied, so clicks are handled on whatever thread emits them.
        view.cancelClicks().subscribeBy(onNext = AddVehicleClickHandler(this, view, router)).addTo(stopDisposables)
    }

    /**
     * Needs both view and router. Each call adds another click subscription until stop.
     * switchMapSingle abandons an unfinished fetch when a new click arrives, and results are
     * routed on the ui scheduler.
     */
    fun setFilter(filterId: String?, vehicleCount: Int) {
        view?.run {
            router?.let {
                showLoading()
                clicks()
                        .observeOn(worker)
                        .switchMapSingle(DeferredFetch<Unit, Any>(getMyVehicles, filterId, vehicleCount, setFilterId) as Function<Unit, SingleSource<Optional<MyVehicle>>>)
                        .observeOn(ui)
                        .subscribeBy(onNext = SubscriptionRouteHandler(it))
                        .addTo(stopDisposables)
            }
        }
    }

    companion object {

    }
}

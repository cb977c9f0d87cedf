/*
 * Runs the charging screen. Start-session status and login events go straight to
 * preStartSessionCheck. On attach, it builds view subscriptions that all live in stopDisposables.
 * One shared location lookup, at most fifteen minutes old, feeds two things:
 * DetailedStateConsumer, and a pairing with the current session that sets the view's phase. Back
 * events pass a filter, an EVSE pick and an availability lookup before reaching
 * StopChargingHandler, which holds the stop-flow router. Stop-session state from stopSessionFlow
 * is handled on a separate path. containsVehicle and hasAvailableEvse are pure checks over a
 * location state, and the companion also exposes them as static functions.
 */
package app.charging2

import app.account.CurrentSession
import app.alarm.StartSessionPresenter
import app.charging.callback.ChargeStatus
import app.charging.callback.ChargeStatusSource
import app.charging.callback.LoginEvent
import app.charging.events.ChargeNavTarget
import app.charging.events.EventTracker
import app.charging.events.MapDestination
import app.charging.flow.GenericErrorHandler
import app.charging.flow.StopSessionErrorHandler
import app.charging.flow.StopSessionMapper
import app.charging.session.ChargePointState as LocationOptional
import app.charging.session.Evse
import app.lanlevia.location.LocationSource
import app.config.Durations
import app.mvp.lifecycle.DisposableLifecycle
import app.mvp.lifecycle.RoutedLifecycle
import app.optional.Required as Option
import app.presentation.PlayerControls
import app.error2.ViewComposers
import app.time.duration.EvseId
import app.charging.LocationSessionControlRouter
import com.jakewharton.rxrelay2.BehaviorRelay
import com.brinobex.presentation.view.event.UiEvent
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class ChargingPresenter(
    private val worker: Scheduler,
    private val ui: Scheduler,
    private val analytics: EventTracker,
    private val viewComposers: ViewComposers,
    private val currentSession: CurrentSession,
    private val getLocationNotOlderThan: LocationSource,
    private val preStartSessionCheck: StartSessionPresenter,
    private val stopSessionFlow: StopSessionMapper,
    @JvmField val stopNotPossibleFlow: StopSessionErrorHandler,
    @JvmField val connectivityProblemFlow: GenericErrorHandler,
    @JvmField val startLabel: ChargeNavTarget,
    private val stopLabel: MapDestination
) : DisposableLifecycle(), RoutedLifecycle<PlayerControls, LocationSessionControlRouter>, ChargeStatusSource {
    /**
     * Starts empty and keeps only the latest Detailed state, replaying it to each new subscriber.
     */
    @JvmField val containsVehicle = BehaviorRelay.create<LocationOptional.Detailed>()
    /**
     * The same preStartSessionCheck instance, exposed as a public field.
     */
    @JvmField val startChargingFlow = preStartSessionCheck

    /**
     * The status stream is preStartSessionCheck's own, so subscribers see its statuses unchanged.
     */
    override fun statusStream(): Observable<ChargeStatus> = preStartSessionCheck.statusStream()

    override fun subscribe(result: LoginEvent) { preStartSessionCheck.subscribe(result) }

    override fun start() {
        // Clearing the start disposables drops subscriptions left over from an earlier start
        // before attach adds new ones.
        super.start()
        startDisposables.clear()
    }

    /**
     * Every subscription made here goes into stopDisposables, so clearing that set ends all of
     * them together. Failed-check binding is set up first, before any stream below starts.
     */
    override fun attach(view: PlayerControls, router: LocationSessionControlRouter) {
        val v = view as PlayerControls
        val stopFlowRouter = router as LocationSessionControlRouter

        preStartSessionCheck.bindFailedChecks(v, stopDisposables)
        // replay(1).refCount() shares one location lookup between both subscribers below. Both
        // follow each location it gives: a stored one (without its EVSEs) may come before the
        // fetched one.
        val locationItem = getLocationNotOlderThan.observeLocation(Durations.FIFTEEN_MINUTES)
            .replay(1)
            .refCount()
            .subscribeOn(worker)

        locationItem.subscribeBy(
            onNext = DetailedStateConsumer(this)
        ).addTo(stopDisposables)

        // combineLatest emits only after both the session stream and the location have
        // emitted; switchMap drops the previous inner stream whenever either side changes.
        val locationSessionStartedStream =
            Observable.combineLatest(
                currentSession.stream().subscribeOn(worker),
                locationItem, SessionLocationPairer.INSTANCE
            )
                .switchMap(
                    SessionLocationMapper<Any, Any>(
                        this
                    ) as Function<Any, ObservableSource<PlayerControls.Phase>>
                )
                .observeOn(ui)

        // setPhase is called on the ui scheduler because of the observeOn(ui) above.
        locationSessionStartedStream.subscribeBy(
            onNext = { event -> v.setPhase(event) }
        ).addTo(stopDisposables)

        // A back event continues only if ChargeEnabledPredicate accepts it, and is then reduced to
        // one Evse. switchMap drops a pending availability lookup when a newer back event arrives,
        // so only the latest tap's result reaches StopChargingHandler.
        val chargePointInfoForNavigation =
            v.backEvents()
                .compose(viewComposers.apply())
                .filter(ChargeEnabledPredicate<UiEvent>(this, v) as Predicate<UiEvent>)
                .map(FirstChargeCardSelector<UiEvent, Evse>(this) as Function<UiEvent, Evse>)
                .switchMap(EvseSelectionFlatMapper<Evse, Any>(this) as Function<Evse, ObservableSource<EvseAvailability>>)
                .observeOn(ui)

        chargePointInfoForNavigation.subscribeBy(
            onNext = StopChargingHandler(this, v, stopFlowRouter)
        ).addTo(stopDisposables)

        // This path subscribes to currentSession.stream() again, without the worker subscribeOn
        // used for the phase stream, and combines it with stopLabel and the view's dismiss events.
        val stopSessionState = stopSessionFlow.observeStopState(
            stopLabel,
            currentSession.stream(),
            v.dismissEvents()
        ).observeOn(ui)

        stopSessionState.subscribeBy(
            onNext = StopChargingStateHandler(this, v)
        ).addTo(stopDisposables)
    }

    /**
     * True only when vehicle is Present and cps is Detailed with an EVSE whose evseId equals the
     * wrapped id's value. For example, with EVSE ids A and B, a Present holding B gives true.
     * Missing, or any non-Detailed state, gives false.
     */
    fun containsVehicle(vehicle: Option<EvseId>, cps: LocationOptional): Boolean =
        when (vehicle) {
            is Option.Present -> cps is LocationOptional.Detailed &&
                    cps.evses.map { it.evseId }.contains(vehicle.value.value)
            Option.Missing -> false
        }

    /**
     * Needs a Detailed state with at least one EVSE that both supports start/stop and has status
     * 1. A Detailed state with no EVSEs gives false.
     */
    fun hasAvailableEvse(cps: LocationOptional) =
        (cps is LocationOptional.Detailed)
                && cps.evses.any { evse -> evse.supportStartStop && evse.status == 1 }

    /**
     * Three outcomes of an EVSE lookup; only Possible carries the EVSE it found.
     */
    sealed class EvseAvailability {
        object Unknown : EvseAvailability()
        data class Possible(val evse: Evse) : EvseAvailability()
        object Unavailable : EvseAvailability()
    }

    /**
     * JvmStatic makes these real static methods for Java callers, which pass the presenter
     * explicitly.
     */
    companion object {
        @JvmStatic
        fun containsVehicle(presenter: ChargingPresenter, vehicle: Option<EvseId>, cps: LocationOptional) =
            presenter.containsVehicle(vehicle, cps)

        @JvmStatic
        fun hasAvailableEvse(presenter: ChargingPresenter, cps: LocationOptional) = presenter.hasAvailableEvse(cps)
    }
}

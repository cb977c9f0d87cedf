/*
 * On attach it subscribes to one settled session and fans the result out to the view's rows
 * through a local relay. SessionStateHandler receives the lookup results and the relay. Every
 * session in the relay updates the summary, the card legend and the station row, with the station
 * looked up off the UI thread. View clicks go to the router, and all subscriptions end with
 * stopDisposables.
 */
package app.charging2

import app.account.DeliveryOptions
import app.account.SettledSessionSource
import app.charging.ChargeSessionFlow
import app.charging.model.SessionState
import app.charging.session.ChargePointState
import app.charging.session.ChargerState
import app.charging.session.SettledSession
import app.mvp.lifecycle.DisposableLifecycle
import app.mvp.lifecycle.RoutedLifecycle
import app.presentation.ChartView
import app.time.duration.AvaId
import app.time.duration.Id
import app.time.duration.Operator
import app.time.duration.SessionId
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * Shows one settled session: its times, energy and cost, the charge card it was paid with and the
 * station it took place at. A missing session closes the screen; clicks on the station route to
 * its location.
 */
class LocationSessionPresenter(
        @JvmField val sessionId: SessionId,
        private val getSettledSession: SettledSessionSource,
        private val getLocationByEvseId: DeliveryOptions,
        private val worker: Scheduler,
        private val ui: Scheduler)
    : DisposableLifecycle(), RoutedLifecycle<ChartView, ChargeSessionFlow> {

    override fun attach(view: ChartView, router: ChargeSessionFlow) {
        // The sessions found by the lookup; the rows below are filled from it.
        val sessionRelay = BehaviorRelay.create<SettledSession>()
        // The relay is passed to the handler; the row subscriptions below only read from it.
        val onResult = SessionStateHandler(this, view, sessionRelay, router)

        // The lookup runs on worker, and its results are handled on ui.
        getSettledSession.observe(sessionId)
                .subscribeOn(worker)
                .observeOn(ui)
                .subscribeBy(onNext = { onResult.invoke(it) })
                .addTo(stopDisposables)

        val showAxis = ChartAxisReference(view)
        sessionRelay
                .map(SessionSummaryMapper.INSTANCE as io.reactivex.functions.Function<SettledSession, SessionState.Session.SessionRecord>)
                .subscribeBy(onNext = { showAxis.invoke(it) })
                .addTo(stopDisposables)

        val showLegend = ShowLegendAdapter(view)
        sessionRelay
                .map { session -> session.chargeCard ?: ChargerState.Missing }
                .subscribeBy(onNext = { showLegend.invoke(it) })
                .addTo(stopDisposables)

        val showLocation = ShowLocationAdapter(view)
        sessionRelay
                .observeOn(worker)
                .switchMapSingle { session -> stationInfo(session) }
                .observeOn(ui)
                .subscribeBy(onNext = { showLocation.invoke(it) })
                .addTo(stopDisposables)

        // Map overlay and location row clicks both open the station's location.
        val routeToLocation = LocationRouteFunction(router)
        Observable.merge(view.valueChanges(), view.rangeChanges())
                .observeOn(ui)
                .subscribeBy(onNext = { routeToLocation.invoke(it) })
                .addTo(stopDisposables)

        // Cost row clicks are handed to the router as they are.
        view.clicks()
                .observeOn(ui)
                .subscribeBy(onNext = { router.onValue(it) })
                .addTo(stopDisposables)
    }

    /**
     * A home session has no public station. A public one is looked up by its EVSE; without an EVSE
     * or without details for it, the station is described by what the session carries.
     */
    private fun stationInfo(session: SettledSession): Single<SessionState.Session.StationInfo> {
        val location = session.location
        // HOME is checked first, so a home session never triggers a lookup, even when it has an
        // EVSE id.
        if (session.access == SettledSession.AccessType.HOME) {
            return Single.just(SessionState.Session.StationInfo.Unassigned)
        }
        val unknown = SessionState.Session.StationInfo.UnknownPublic(location.operator, location.id, location.address)
        // A null evseId returns the session-based description without calling getLocationByEvseId.
        val evseId = location.evseId ?: return Single.just(unknown)
        // E.g. a Detailed answer yields KnownPublic from that state's operator, external id,
        // address, uid and coordinates; a non-detailed answer falls back to UnknownPublic built
        // from the session's own location.
        return getLocationByEvseId.fetchSingle(evseId)
                .map { state ->
                    if (state is ChargePointState.Detailed) {
                        SessionState.Session.StationInfo.KnownPublic(Operator(state.operatorName), Id(state.externalId), state.address, AvaId(state.uid), state.coordinates)
                    } else {
                        unknown
                    }
                }
    }
}

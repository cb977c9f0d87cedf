/*
 * Everything is wired in attach. Refresh events load the stored filter together with the
 * customer's cards, and the result is shown and shared. Four view-driven parts rebuild the chosen
 * filter from each result. A Done click then writes the latest chosen filter on the worker
 * scheduler and closes the screen through the router. All subscriptions go into stopDisposables.
 * Done clicks sent before attach are lost, because a PublishRelay keeps nothing.
 */
package app.charging2

import app.account.GetSessionHistoryFilter
import app.chargecard.LanleViaSource
import app.charging.ChargeSessionMarker
import app.charging.items.AccessFilter
import app.charging.items.DateRangeFilter
import app.charging.items.FilterResult
import app.charging.session.ChargerState
import app.charging.session.ItemsOptional
import app.charging.session.LanleViaResult
import app.charging.session.SettledSession
import app.mvp.lifecycle.DisposableLifecycle
import app.mvp.lifecycle.RoutedLifecycle
import app.presentation.HomeView
import app.subscription.countries.PreferenceRepository
import app.time.duration.Instant
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * Edits the session history filter: which charge cards, home or public sessions, and the time
 * frame. The stored filter is shown first; the view's changes build the chosen filter, which is
 * stored when the user taps Done ([filterRelay]), and the screen then closes.
 */
class SessionHistoryFilterPresenter(
        private val getSessionHistoryFilter: GetSessionHistoryFilter,
        private val getChargeCards: LanleViaSource,
        private val preferences: PreferenceRepository,
        private val worker: Scheduler,
        private val ui: Scheduler)
    : DisposableLifecycle(), RoutedLifecycle<HomeView, ChargeSessionMarker> {

    /** Done clicks of the screen. */
    @JvmField val filterRelay: PublishRelay<Unit> = PublishRelay.create()

    /**
     * chosenFilter has no subscriber of its own. The Done chain's withLatestFrom subscribes to it
     * at once, so the chosen filter is tracked from attach onwards.
     */
    override fun attach(view: HomeView, router: ChargeSessionMarker) {
        // The stored filter with the customer's cards; loaded again on every refresh of the view.
        val filterResults: Observable<FilterResult> = view.refreshEvents()
                .startWith(Unit)
                .switchMap {
                    // switchMap drops a load that is still running when a new refresh arrives.
                    // combineLatest emits only after both the stored filter and the cards have
                    // emitted at least once.
                    Observable.combineLatest(getSessionHistoryFilter.sessionHistoryFilter(), getChargeCards.getLanleVia(),
                            SessionFilterCombiner.INSTANCE as BiFunction<LanleViaResult.Present, ItemsOptional, FilterResult>)
                            .subscribeOn(worker)
                }
                .observeOn(ui)
                .replay(1)
                .refCount()

        val showFilter = FilterResultHandler(view)
        // replay(1) with refCount shares one load among this subscriber, the clear chain and
        // chosenFilter, and hands late subscribers the last result.
        filterResults
                .subscribeBy(onNext = { showFilter.invoke(it) })
                .addTo(stopDisposables)

        // Each part of the filter starts with the stored value and follows the view's changes.
        val chosenFilter: Observable<LanleViaResult.Present> = filterResults
                .switchMap { result ->
                    Observable.combineLatest(
                            (VisibilitySessionMapper<Any, Any>(view).apply(result) as Observable<List<ChargerState.Present>>),
                            (VisibilityFilterMapper<Any, Any>(view).apply(result) as Observable<AccessFilter>),
                            (TransactionsFilterMapper<Any, Any>(view).apply(result) as Observable<DateRangeFilter>),
                            (ChargeCardSource<Any, Any>(view).apply(result) as Observable<DateRangeFilter>),
                            io.reactivex.functions.Function4<List<ChargerState.Present>, AccessFilter, DateRangeFilter, DateRangeFilter, LanleViaResult.Present> { cards, access, after, before ->
                                LanleViaResult.Present(cards, accessType(access), startedAfter(after), startedBefore(before))
                            })
                }

        // Clearing shows the stored cards all selected, with neither access nor time frame.
        view.menuClicks()
                .withLatestFrom(filterResults, BiFunction<Any, FilterResult, FilterResult> { _, result -> result })
                .ofType(FilterResult.Present::class.java)
                .subscribeBy(onNext = { view.showFilter(FilterResult.Present(it.chargeCard, LanleViaResult.Present(it.chargeCard.items))) })
                .addTo(stopDisposables)

        // A Done click that arrives before chosenFilter has emitted, for example during the first
        // load, is dropped by withLatestFrom: nothing is stored and the screen stays open. After a
        // write on worker, progress is hidden and onFinish is called on ui.
        val hideProgress = ReloadAction(view)
        filterRelay
                .withLatestFrom(chosenFilter, BiFunction<Unit, LanleViaResult.Present, LanleViaResult.Present> { _, filter -> filter })
                .doOnNext { view.showProgress() }
                .observeOn(worker)
                .doOnNext { preferences.setPresent(it) }
                .observeOn(ui)
                .subscribeBy(onNext = {
                    hideProgress.invoke(it)
                    router.onFinish()
                })
                .addTo(stopDisposables)
    }

    /**
     * ALL maps to null, so the stored filter carries no access type. The when has no else branch,
     * so a new AccessFilter value must be handled here before the code compiles.
     */
    private fun accessType(access: AccessFilter): SettledSession.AccessType? = when (access) {
        AccessFilter.ALL -> null
        AccessFilter.HOME -> SettledSession.AccessType.HOME
        AccessFilter.PUBLIC -> SettledSession.AccessType.PUBLIC
    }

    /**
     * Fed by TransactionsFilterMapper's value. StartedAfter and Present both supply the lower
     * bound, a null field stays null, and any other kind gives null.
     */
    private fun startedAfter(filter: DateRangeFilter): Instant? = when (filter) {
        is DateRangeFilter.StartedAfter -> filter.startedAfter?.let { Instant(it) }
        is DateRangeFilter.Present -> filter.startedAfter?.let { Instant(it) }
        else -> null
    }

    /**
     * Fed by ChargeCardSource's value. A Present range therefore yields both bounds, one through
     * each function.
     */
    private fun startedBefore(filter: DateRangeFilter): Instant? = when (filter) {
        is DateRangeFilter.StartedBefore -> filter.startedBefore?.let { Instant(it) }
        is DateRangeFilter.Present -> filter.startedBefore?.let { Instant(it) }
        else -> null
    }
}

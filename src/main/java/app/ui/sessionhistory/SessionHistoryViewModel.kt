/*
 * Owns the home-charger session history screen. loadSessions refreshes from the charger on the io
 * scheduler, then loads the stored sessions and keeps them in sessions; applyFilter swaps the
 * filter. Both paths end in showSessions, which runs the companion's passes over every kept
 * session and publishes either the day groups or a blank state, so changing the filter never
 * reloads. Only applyFilter changes historyEvent, and it is the only place filterState leaves
 * Idle.
 */
package app.ui.sessionhistory

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.chargepoint.usecase.CardsSource
import app.chargepoint.usecase.Refresher
import app.common.state.Session
import app.common.state.TokenState
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import java.util.Date
import java.util.LinkedHashMap

/**
 * Session history of the home charger: loads the sessions (after asking the charger for new
 * ones), applies the chosen [FilterSession] and publishes the result, grouped by day, as a
 * [SessionHistoryState]; [historyEvent] carries the number of filters in use for the badge.
 */
class SessionHistoryViewModel(
    application: Application,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val sessionStorage: CardsSource,
    private val api: Refresher
) : AndroidViewModel(application) {

    /** What the history shows: loading, cleared, an error, nothing, or the sessions by day. */
    abstract class SessionHistoryState(@Suppress("UNUSED_PARAMETER") marker: Any?)

    /** The filter badge: how many filters are in use, or none. */
    sealed class SessionHistoryEvent {
        data class FilteredCount(@JvmField val value: Int) : SessionHistoryEvent()
        object None : SessionHistoryEvent()
    }

    /** Whether a new filter is being applied (the shown list is about to be replaced). */
    sealed class FilterState {
        object Idle : FilterState()
        object Filtering : FilterState()
    }

    @JvmField
    val historyState = MutableLiveData<SessionHistoryState>()

    @JvmField
    val historyEvent = MutableLiveData<SessionHistoryEvent>()

    @JvmField
    val filterState = MutableLiveData<FilterState>(FilterState.Idle)

    /** Every loaded session, filtered or not: the filter screen offers their cards. */
    @JvmField
    val loadedSessions = MutableLiveData<List<Session>>()

    /** The filter in use; every session passes the default one. */
    var filter = FilterSession()
        /**
         * Only applyFilter replaces the filter, so showSessions after a load reuses the last
         * filter chosen.
         */
        private set

    private var sessions: List<Session> = emptyList()
    private val disposables = CompositeDisposable()

    /**
     * Asks the charger for new sessions, then loads the stored ones; [shouldClear] asks for a
     * clearing load. A failed refresh still shows the stored sessions.
     */
    fun loadSessions(shouldClear: Boolean) {
        historyState.value = LoadingState.INSTANCE
        // The refresh's items are dropped and its failure is turned into completion, so only a
        // failing loadCards leads to ErrorState.
        val refresh = api().ignoreElements().onErrorComplete()
        disposables.add(
            refresh.andThen(sessionStorage.loadCards(shouldClear))
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ result ->
                    when (result) {
                        is CardsSource.CardsLoadResult.Success -> {
                            sessions = result.list
                            loadedSessions.value = sessions
                            // The current filter is applied to the freshly loaded list as well.
                            showSessions()
                        }
                        CardsSource.CardsLoadResult.Cleared -> {
                            sessions = emptyList()
                            loadedSessions.value = sessions
                            // A clear shows ClearState rather than Ready, even though sessions is
                            // empty in both cases.
                            historyState.value = ClearState.INSTANCE
                        }
                        // Waiting keeps the loading state, and sessions and the shown rows stay as
                        // they were.
                        CardsSource.CardsLoadResult.Waiting -> historyState.value = LoadingState.INSTANCE
                    }
                }, {
                    historyState.value = ErrorState.INSTANCE
                })
        )
    }

    /** Shows the loaded sessions that pass [filterSession] and updates the filter badge. */
    fun applyFilter(filterSession: FilterSession) {
        // Filtering and Idle are both set within this one call, so observers that setValue
        // notifies at once see Filtering before the new rows and Idle after them.
        filterState.value = FilterState.Filtering
        filter = filterSession
        val count = activeFilterCount(filterSession)
        // Example: a Today range plus auto charge turned off counts 2 and gives FilteredCount(2),
        // while a count of 0 gives None.
        historyEvent.value = if (count > 0) SessionHistoryEvent.FilteredCount(count) else SessionHistoryEvent.None
        showSessions()
        filterState.value = FilterState.Idle
    }

    private fun showSessions() {
        val shown = sessions.filter { passes(it, filter) }
        historyState.value = when {
            // An empty load shows Ready whatever the filter is, so Empty appears only when
            // sessions exist but none of them passes.
            sessions.isEmpty() -> SessionHistoryLoaded.Ready
            shown.isEmpty() -> SessionHistoryLoaded.Empty
            else -> PresentState(groupByDay(shown))
        }
    }

    override fun onCleared() {
        // Disposes running loads so their results no longer reach the LiveData fields.
        disposables.clear()
    }

    companion object {

        /** Sessions by day, newest day first, each day's sessions newest first. */
        @JvmStatic
        fun groupByDay(sessions: List<Session>): Map<Date, List<Session>> {
            val grouped = LinkedHashMap<Date, MutableList<Session>>()
            // Sorting by dateTime before grouping makes the LinkedHashMap's insertion order newest
            // day first, and the appends keep each day's list newest first. Sessions with equal
            // date values share one entry.
            sessions.sortedByDescending { it.dateTime }.forEach {
                grouped.getOrPut(it.date) { ArrayList() }.add(it)
            }
            return grouped
        }

        /**
         * Whether [session] passes every part of [filter]: its type (auto charge, or a token while
         * all cards are chosen or that token is selected), its start date and its energy.
         */
        @JvmStatic
        fun passes(session: Session, filter: FilterSession): Boolean {
            val type = session.sessionType
            // A token session passes when all cards are chosen or its token name matches a
            // selected entry. An entry with the same name that is not selected does not let it
            // pass.
            val typeAllowed = when (type) {
                is TokenState.Token -> filter.byToken.isActive ||
                    filter.byToken.tokenNames.any { it.tokenName == type.tokenName && it.isSelected }
                else -> filter.autoCharge.isActive
            }
            // The && stops at the first failure, so the date and energy checks run only for an
            // allowed type.
            return typeAllowed && filter.dateRange.accepts(session) && filter.power.accepts(session)
        }

        /** How many of the filters leave sessions out. */
        @JvmStatic
        fun activeFilterCount(filter: FilterSession): Int {
            var count = 0
            // Each of the four filters adds at most one, so the count runs from 0 to 4.
            if (filter.dateRange.isNarrowing) count++
            if (!filter.autoCharge.isActive) count++
            if (!filter.byToken.isActive) count++
            if (filter.power.isNarrowing) count++
            return count
        }
    }
}

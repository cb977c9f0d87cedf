/*
 * Shows a list of session-history filters and emits the chosen filter when the user applies it.
 * The date, session-type and power items each push changes into the mutable filterState, and date
 * and type changes also re-check whether the apply button is enabled. showDetails sets the
 * sessions and the starting state, then builds the list. Reset rebuilds defaults from those
 * sessions and emits them at once, while apply emits the current filterState on itemSelections.
 * run clears the subscriptions and detaches the adapter.
 */
package app.charging.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.components.action.Action
import app.charging.items.DateRangeFilterItem
import app.charging.items.HcLineMenuItem
import app.charging.items.FilterPowerVm
import app.charging.items.SessionTypeFilterItem
import app.presentation.ReportFormView
import app.ui.adapter.SessionHistoryFilterAdapter
import app.ui.binding.SessionHistoryFilterBaseBinding
import app.ui.decoration.ItemPaddingDecoration
import app.ui.sections.RecyclerItem
import com.jakewharton.rxrelay2.PublishRelay
import app.common.state.Session
import app.common.state.TokenState as SessionChargeType
import app.ui.sessionhistory.AutoCharge
import app.ui.sessionhistory.ByToken
import app.ui.sessionhistory.FilterSession
import app.ui.sessionhistory.SessionFilter as Filters
import app.ui.sessionhistory.TokenFilter
import com.brinobex.ui_components.views.HcPrimaryButtonView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class SessionHistoryFilterViewImpl(
        private val binding: SessionHistoryFilterBaseBinding
) : ReportFormView {

    /**
     * Empty until showDetails; resetFilters reads token names and energy bounds from it.
     */
    private var sessions: List<Session> = listOf()
    private val disposables = CompositeDisposable()
    private val adapter = SessionHistoryFilterAdapter()
    /**
     * A PublishRelay keeps no value, so a subscriber that attaches after a click misses that
     * emission.
     */
    private val filterRelay = PublishRelay.create<FilterSession>()
    /**
     * Edited in place by the item subscriptions. Each apply emits this same object, so a
     * subscriber keeping it sees later edits.
     */
    private var filterState = FilterSession()
    private val decoration = ItemPaddingDecoration()

    init {
        binding.applyButton.actionRequired = (object : Action {
            override fun perform() {
                filterRelay.accept(filterState)
            }
        })

        // resetFilters replaces the state, populateList rebuilds items bound to the new state, and
        // the result is emitted without pressing apply.
        binding.reset.setOnClickListener {
            resetFilters()
            populateList()
            filterRelay.accept(filterState)
        }
    }

    override fun itemSelections(): Observable<FilterSession> = filterRelay

    /**
     * Each call adds more subscriptions to the shared disposables, since they are not removed here.
     */
    fun populateList() {
        binding.list.layoutManager = LinearLayoutManager(context)
        // Removing before adding keeps repeated populateList calls from stacking the padding
        // decoration.
        binding.list.removeItemDecoration(decoration)
        binding.list.addItemDecoration(decoration)

        val arrayList = ArrayList<RecyclerItem>()

        val dateVM = DateRangeFilterItem()
        dateVM.selectDateRange(filterState.dateRange)
        dateVM
                .dateRangeChanges
                .subscribeBy(onNext = {
                    filterState.dateRange = it
                    updateButtonState()
                })
                .addTo(disposables)
        arrayList.add(dateVM)
        arrayList.add(HcLineMenuItem())

        val sessionTypeFilter = SessionTypeFilterItem(disposables, filterState.autoCharge, filterState.byToken)
        sessionTypeFilter.autoChargeFilterClicks.subscribeBy(onNext = {
            filterState.autoCharge = it
            updateButtonState()
        }).addTo(disposables)
        sessionTypeFilter.tokenFilterClicks.subscribeBy(onNext = {
            filterState.byToken = it
            updateButtonState()
        }).addTo(disposables)
        arrayList.add(sessionTypeFilter)
        arrayList.add(HcLineMenuItem())

        val powerVm = FilterPowerVm(context, filterState.power)
        // Power changes skip updateButtonState because the enable check does not look at power.
        powerVm.clicks.subscribeBy(onNext = {
            filterState.power = it
        }).addTo(disposables)
        arrayList.add(powerVm)

        // The whole item list is replaced and redrawn, since every call builds new item instances.
        adapter.items.clear()
        adapter.items.addAll(arrayList)
        adapter.notifyDataSetChanged()
        binding.list.adapter = adapter

    }

    override fun run() {
        //should clean all resources
        disposables.clear()
        binding.list.adapter = null
    }

    /**
     * A non-null filterSession is adopted as the live state object; null falls back to defaults
     * built from sessions. The button state is not recomputed here, only on the next date or type
     * change.
     */
    override fun showDetails(filterSession: FilterSession?, sessions: List<Session>) {
        this.sessions = sessions
        if (filterSession != null) {
            filterState = filterSession
            binding.applyButton.resetAfterDelay()
        } else {
            resetFilters()
        }
        populateList()
    }

    /**
     * With auto-charge off at least one token must be selected; a custom period with both dates
     * set passes only if the start time is earlier than the end time, and one with a missing date
     * always passes.
     */
    fun updateButtonState() {
        // Example: auto-charge inactive with tokens A and B both unselected gives a count of 0 and
        // disables the button. A custom period from 10:00 to 09:00, or with equal times, also
        // disables it.
        var hasData = true
        if (!filterState.autoCharge.isActive) {
            hasData = filterState.byToken.tokenNames.count { it.isSelected } > 0
        }
        if (hasData) {
            val dateRange = filterState.dateRange
            if (dateRange is Filters.FilterOption.CustomPeriod) {
                hasData = if (dateRange.startDate != null && dateRange.endDate != null) {
                    (dateRange.startDate?.time ?: 0L) < (dateRange.endDate?.time ?: 0L)
                } else {
                    true
                }
            }
        }
        if (hasData) {
            binding.applyButton.state = HcPrimaryButtonView.ButtonState.EnabledState
        } else {
            binding.applyButton.state = HcPrimaryButtonView.ButtonState.DisabledState
        }
    }

    override fun getContext(): Context = binding.root.context

    fun resetFilters() {
        // Every token starts unselected. The list order comes from HashSet iteration, so it is
        // unspecified.
        val tokenFilters = HashSet<TokenFilter>()
        sessions.forEach {
            if (it.sessionType is SessionChargeType.Token)
                tokenFilters.add(TokenFilter((it.sessionType as SessionChargeType.Token).tokenName, false))
        }
        // indices.first is 0 for any list, including an empty one, so both bounds start at 0.
        var minAmount = sessions.indices.first
        var maxAmount = sessions.indices.first

        // Example: energies 5, 3 and 8 give max 5, then 5, then 8, while min stays 0. Only
        // negative energies can lower min.
        sessions.forEach {
            if (it.energy > maxAmount)
                maxAmount = it.energy
            else if (it.energy < minAmount)
                minAmount = it.energy
        }
        // The defaults are all sessions, auto-charge on, and the collected tokens. The power
        // range's first argument is minAmount as a float, with the bounds found above.
        filterState = FilterSession(Filters.FilterOption.AllSessions.INSTANCE,
                AutoCharge(true), ByToken(true, tokenFilters.toList()),
                Filters.PowerRange(minAmount.toFloat(), minAmount, maxAmount))
        binding.applyButton.resetAfterDelay()
    }

}

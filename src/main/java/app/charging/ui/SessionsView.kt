/*
 * Draws session-history states as rows in a RecyclerView, and passes filter-button taps and
 * swipe-refresh gestures on as Unit observables. One items list is cleared and refilled by
 * clearContent and showSummary. The private setItems extension then copies it into the adapter and
 * redraws everything. showSummary turns each history state into rows and also sets the filter
 * button and the refresh spinner; showCharges shows or hides the filtered-count text. run detaches
 * the adapter.
 */
package app.charging.ui

import android.content.Context
import android.text.format.DateFormat
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ListLayoutBinding4
import app.ui.sections.RecyclerItem
import app.ui.adapter.SessionsAdapter
import app.ui.decoration.ItemPaddingDecoration
import app.charging.items.EmptyStateItem
import app.charging.items.FailedStateVm
import app.charging.items.LoadingStateItem
import app.charging.items.NoBleConnectionItem
import app.charging.items.SessionEmptyStateItem
import app.charging.items.SessionsItem
import app.charging.items.UpdateForNewStateItem
import app.ui.sessionhistory.ClearState
import app.ui.sessionhistory.ErrorState
import app.ui.sessionhistory.LoadingState
import app.ui.sessionhistory.PresentState
import app.ui.sessionhistory.ReadyState
import app.ui.sessionhistory.SessionHistoryLoaded
import app.ui.sessionhistory.SessionHistoryViewModel.SessionHistoryEvent
import app.ui.sessionhistory.SessionHistoryViewModel.SessionHistoryState
import app.presentation.SettingsView
import com.jakewharton.rxrelay2.PublishRelay
import com.brinobex.businessapp.R
import io.reactivex.Observable
import org.joda.time.format.DateTimeFormat
import java.util.Locale

class SessionsView(val binding: ListLayoutBinding4) : SettingsView {
    override fun getContext(): Context = binding.root.context
    private val adapter = SessionsAdapter()
    private val items = ArrayList<RecyclerItem>()
    /**
     * Used as the skeleton for getBestDateTimePattern, which can reorder or change the separators
     * of these fields to suit the device locale.
     */
    object DefaultDatePattern : () -> String {
        override fun invoke() = "dd-MM-yyyy"
    }

    /**
     * PublishRelays send only to current subscribers, so taps before anyone subscribes are
     * dropped.
     */
    private val filterRelay = PublishRelay.create<Unit>()
    private val refreshRelay = PublishRelay.create<Unit>()

    init {
        binding.filterButton.setOnClickListener {
            filterRelay.accept(Unit)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(ItemPaddingDecoration())
        // items is still empty here, so the adapter starts with no rows.
        adapter.setItems(items.toTypedArray())
        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener{ refreshRelay.accept(Unit) }
        binding.swipeRefresh.isEnabled
    }

    override fun saveEvents(): Observable<Unit> {
        return refreshRelay
    }

    /**
     * Swipe-to-refresh is turned on or off together with the menu visibility.
     */
    override fun setMenuVisible(isVisible: Boolean) {
        binding.swipeRefresh.isEnabled = isVisible
    }

    override fun closeEvents(): Observable<Unit> {
        return filterRelay
    }

    /**
     * FilteredCount puts its number in filtersText and shows it, and None hides the text again.
     */
    override fun showCharges(event: SessionHistoryEvent) {
        when (event) {
            is SessionHistoryEvent.FilteredCount -> {
                binding.filtersText.text = event.value.toString()
                binding.filtersText.visibility = View.VISIBLE
            }
            SessionHistoryEvent.None -> binding.filtersText.visibility = View.GONE
        }
    }

    /**
     * Replaces every row with a single update prompt, whose clicks come out through viewEvents.
     */
    override fun clearContent() {
        items.clear()
        items.add(UpdateForNewStateItem())

        adapter.setItems(items.toTypedArray())
    }

    override fun showSummary(sessionStatusViewModel: SessionHistoryState) {
        items.clear()
        // Each new state first hides the filter button and stops the refresh spinner; only a
        // PresentState with sessions, or Empty, shows the button again.
        binding.filterButton.visibility = View.GONE
        binding.swipeRefresh.isRefreshing = false
        when (sessionStatusViewModel) {
            is PresentState -> {
                // The locale pattern is worked out once for each call, and each map entry becomes
                // one SessionsItem whose label is its key's time printed with that pattern.
                val pattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), DefaultDatePattern())
                sessionStatusViewModel.sessions.forEach {
                    items.add(SessionsItem(DateTimeFormat.forPattern(pattern).print(it.key.time),
                            it.value))
                }
                binding.filterButton.visibility = if (sessionStatusViewModel.sessions.isEmpty()) View.GONE else View.VISIBLE
            }
            SessionHistoryLoaded.Empty -> {
                items.add(EmptyStateItem())
                binding.filterButton.visibility = View.VISIBLE
            }
            SessionHistoryLoaded.Ready -> {
                items.add(SessionEmptyStateItem())
            }
            // The loading, error, clear and ready states each add a single status row built from a
            // string resource or a fixed item.
            LoadingState.INSTANCE -> {
                items.add(LoadingStateItem(context.getString(R.string.hc_loading_sessions)))
            }
            ErrorState.INSTANCE -> {
                items.add(FailedStateVm(context.getString(R.string.hc_error_loading_sessions)))
            }
            ClearState.INSTANCE -> {
                items.add(LoadingStateItem(context.getString(R.string.hc_trying_ble_connection_page)))
            }
            ReadyState.INSTANCE -> {
                items.add(NoBleConnectionItem())
            }
        }
        adapter.setItems(items.toTypedArray())
    }

    // Replaces the adapter's own item list and redraws it
    private fun SessionsAdapter.setItems(newItems: Array<RecyclerItem>) {
        // newItems is a fresh array from toTypedArray, so later changes to items don't reach the
        // adapter until the next call.
        this.items.clear()
        this.items.addAll(newItems)
        notifyDataSetChanged()
    }
    /**
     * Clicks come from the update-prompt row that clearContent adds.
     */
    override fun viewEvents(): Observable<Unit> = UpdateForNewStateItem.ViewHolder.clicks
    override fun run() {
        // Only the adapter is detached; the padding decoration added in init stays on the
        // RecyclerView.
        binding.recyclerView.adapter = null
    }
}

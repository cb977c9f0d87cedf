/*
 * Turns a charging-schedule state into rows of a vertical list and exposes the list's click
 * streams to whoever drives the screen. Each showReport call rebuilds the layout manager,
 * decoration and adapter contents from scratch, so the latest state fully replaces the previous
 * one. The empty, loading and failed states each produce a single placeholder row, while a loaded
 * state produces one row per schedule. The edit and schedule click streams are read from
 * WeeklyScheduleItem.ViewHolder rather than from any instance, so every view of this type shares
 * them. run2 detaches the adapter, and the next showReport attaches it again.
 */
package app.charging.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.chargepoint.usecase.WeeklySchedule
import app.charging.items.EmptyChargingScheduleItem
import app.charging.items.FailedStateVm
import app.charging.items.LoadingStateItem
import app.charging.items.WeeklyScheduleItem
import app.flow.ChargingSchedulesViewModel
import app.presentation.SummaryView
import app.ui.adapter.ScheduleAdapter
import app.ui.binding.ToolbarRecyclerBindingBase
import app.ui.decoration.ItemPaddingDecoration
import app.ui.sections.RecyclerItem
import com.brinobex.businessapp.R
import io.reactivex.Observable
import java.util.Collections

class ChargingSchedulesView(val binding: ToolbarRecyclerBindingBase) : SummaryView {

    private val adapter = ScheduleAdapter()
    private val paddingDecoration = ItemPaddingDecoration()
    /**
     * The same empty-state item is reused on every render, so retryClicks keeps returning one
     * stream no matter how often the state changes.
     */
    private val scheduleItem = EmptyChargingScheduleItem()

    override fun showReport(chargingSchedulesState: ChargingSchedulesViewModel.ScheduleState) {
        // Runs on every call; the single padding decoration is re-added so the list holds only one.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.removeItemDecoration(paddingDecoration)
        binding.recyclerView.addItemDecoration(paddingDecoration)

        val items = mutableListOf<RecyclerItem>().apply {
            when (chargingSchedulesState) {
                ChargingSchedulesViewModel.ScheduleState.EmptySchedules -> {
                    add(scheduleItem)
                }
                is ChargingSchedulesViewModel.ScheduleState.Schedules -> {
                    // Three schedules give three rows in list order; a Schedules state with an
                    // empty list gives no rows at all, unlike EmptySchedules.
                    chargingSchedulesState.list.forEach {
                        add(WeeklyScheduleItem(it))
                    }
                }
                ChargingSchedulesViewModel.ScheduleState.LoadingSchedules -> {
                    add(LoadingStateItem(context.getString(R.string.hc_charging_schedule_loading)))
                }
                ChargingSchedulesViewModel.ScheduleState.FailedSchedules -> {
                    add(FailedStateVm(context.getString(R.string.hc_charging_schedule_error_loading)))
                }
            }
        }.toTypedArray()

        // Clearing and then refilling followed by a full data-set change rebinds every row.
        adapter.items.clear()
        items.let { Collections.addAll(adapter.items, *it) }
        adapter.notifyDataSetChanged()
        binding.recyclerView.adapter = adapter
    }

    override fun getContext(): Context = binding.root.context

    override fun run2() {
        binding.recyclerView.adapter = null
    }

    /**
     * These streams are reached through the class, not this instance, so clicks from any
     * WeeklyScheduleItem row arrive here.
     */
    override fun pendingItems(): Observable<WeeklySchedule> {
        return WeeklyScheduleItem.ViewHolder.editClicks
    }

    override fun completedItems(): Observable<WeeklySchedule> {
        return WeeklyScheduleItem.ViewHolder.scheduleClicks
    }

    override fun retryClicks(): Observable<Unit> {
        return scheduleItem.clickEvents
    }

}

/*
 * Shows a fixed list of charge point issue types in a RecyclerView and publishes the report behind
 * whichever item emits an action. The constructor sets the layout manager and decorations.
 * clearReports builds the adapter on its first call and wires each item's actions into one relay,
 * and loadReports hands out that relay. Later clearReports calls find the adapter already set and
 * do nothing.
 */
package app.presentation

import android.app.Activity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.charging.items.IssueTypeItem
import app.ui.adapter.BaseItemAdapter
import app.ui.binding.ChargePointItemBinding
import app.ui.decoration.ItemPaddingDecoration
import app.ui.decoration.ListDividerDecoration
import app.ui.holders.ItemBindingHolder
import app.ui.holders.SimpleBindingHolder
import com.jakewharton.rxrelay2.PublishRelay
import com.brinobex.businessapp.R
import com.brinobex.presentation.reports.ChargePointReports
import io.reactivex.Observable

class ChargePointReportsView(
    private val activity: Activity,
    private val binding: ChargePointItemBinding
) : ReportsSource {

    /**
     * A PublishRelay replays nothing and never completes or errors, so only subscribers already
     * attached through loadReports see a pick.
     */
    private val reportRelay = PublishRelay.create<ChargePointReports>()

    /**
     * Ten issue types, two multi selectable and eight plain text, shown in this order and built
     * once with the activity.
     */
    private val reportItems = listOf(
        IssueTypeItem(
            activity,
            ChargePointReports.JustText.StatusNotCorrect
        ),
        IssueTypeItem(
            activity,
            ChargePointReports.JustText.DetailsNotCorrect
        ),
        IssueTypeItem(
            activity,
            ChargePointReports.MultiSelectable.Pricing
        ),
        IssueTypeItem(
            activity,
            ChargePointReports.JustText.ChargeCardNotAccepted
        ),
        IssueTypeItem(
            activity,
            ChargePointReports.MultiSelectable.NotAccessible
        ),
        IssueTypeItem(
            activity,
            ChargePointReports.JustText.NotFound
        ),
        IssueTypeItem(
            activity,
            ChargePointReports.JustText.Iced
        ),
        IssueTypeItem(
            activity,
            ChargePointReports.JustText.CarParkedNotCharging
        ),
        IssueTypeItem(
            activity,
            ChargePointReports.JustText.CannotStartStopWithApp
        ),
        IssueTypeItem(
            activity,
            ChargePointReports.JustText.Other
        )
    )

    private val decorations = arrayOf(
        ListDividerDecoration(activity, DividerItemDecoration.VERTICAL),
        ItemPaddingDecoration()
    )

    /**
     * Stays null until the first clearReports call, then guards against building the list twice.
     */
    private var adapter: ReportsAdapter? = null

    private class ReportsAdapter : BaseItemAdapter() {
        init {
            viewHolderFactories.put(R.layout.item_head_line_header, SimpleBindingHolder.SimpleBindingHolderFactory())
            viewHolderFactories.put(R.layout.item_charge_point_issue_type, ItemBindingHolder.ItemBindingHolderFactory())
        }
    }

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // Runs once per instance; adding the decorations again would draw dividers and padding
        // twice.
        decorations.forEach { binding.recyclerView.addItemDecoration(it) }
    }

    override fun loadReports(): Observable<ChargePointReports> = reportRelay

    override fun clearReports() {
        // Without this check every call would subscribe the items again, and each click would
        // reach the relay once per call.
        if (adapter == null) {
            // Forward every item's clicks to the report relay.
            val reports = reportItems.map { item ->
                item.apply {
                    actions.subscribe { reportRelay.accept(it) }
                }
            }

            // The adapter is filled before it is attached, so the list first draws with all ten
            // items.
            adapter = ReportsAdapter().apply {
                items.clear()
                items.addAll(reports)
                notifyDataSetChanged()
            }

            binding.recyclerView.adapter = adapter
        }
    }
}

/*
 * Builds the detail form for a chosen charge point report and emits an outcome on the events relay
 * as the user fills it in. For a multi selectable report the form is a header, one option row per
 * sub id and an optional text field. For a plain text report it is a header and a description
 * field. Option picks and text edits share currentPresenter and currentText, and each change emits
 * the outcome again. dismiss hides the keyboard and disposes the text subscriptions.
 */
package app.presentation

import android.app.Activity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.business.items.SubHeadLineItem
import app.charging.items.InputTextItem
import app.charging.items.ReportItem
import app.ui.adapter.BaseItemAdapter
import app.ui.binding.PrimaryButtonListBinding
import app.ui.decoration.ItemPaddingDecoration
import app.ui.decoration.ListDividerDecoration
import app.ui.holders.BindingHolder
import app.ui.holders.ChargeCardHolder
import app.ui.holders.SimpleBindingHolder2
import app.ui.sections.RecyclerItem
import com.jakewharton.rxrelay2.PublishRelay
import com.brinobex.businessapp.R
import com.brinobex.presentation.mobile.widget.dismissKeyboard
import com.brinobex.presentation.reports.ChargePointReports
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

class ReportFlowPresenter(
    private val activity: Activity,
    private val binding: PrimaryButtonListBinding
) : ReportFlow {

    /**
     * There is no replay, so the outcome emitted inside onReportSelected for an optional
     * description reaches only subscribers attached before that call.
     */
    @JvmField val events: PublishRelay<ReportFlow.SubReportValidation> = PublishRelay.create()
    /**
     * Only the multi selectable branch fills this list; the plain text branch builds its own local
     * list, so only multi selectable rows can be found by ReportDataSelector.
     */
    @JvmField val items = mutableListOf<RecyclerItem>()
    /**
     * Set by showItems; once it is set, later onReportSelected calls build nothing.
     */
    private var adapter: ReportFlowAdapter? = null
    private val decorations = arrayOf(
        ListDividerDecoration(activity, DividerItemDecoration.VERTICAL),
        ItemPaddingDecoration()
    )
    /**
     * The checked option row, or null before any pick.
     */
    @JvmField var currentPresenter: ReportItem? = null
    @JvmField var currentText: String = ""
    private val disposables = CompositeDisposable()

    private class ReportFlowAdapter : BaseItemAdapter() {
        init {
            viewHolderFactories.put(R.layout.item_sub_head_line_header, ChargeCardHolder.ChargeCardHolderFactory())
            viewHolderFactories.put(R.layout.item_radio_button, SimpleBindingHolder2.SimpleBindingHolderFactory())
            viewHolderFactories.put(R.layout.item_input_text_item, BindingHolder.Factory())
        }
    }

    // Keeps only the selected report option checked and reports it with the current text.
    private inner class ReportDataSelector : Consumer<ChargePointReports.ReportData> {
        /**
         * Unchecks the old row, then checks the first option row whose isReport matches t. If none
         * matches, nothing stays checked and no event goes out. For example, going from option A
         * to B emits MultiOption with the current text and B's data.
         */
        override fun accept(t: ChargePointReports.ReportData) {
            currentPresenter?.isChecked = false
            currentPresenter = items.filter { it is ReportItem }.firstOrNull {
                val item = it as ReportItem
                item.isReport(t)
            } as? ReportItem

            currentPresenter?.isChecked = true
            reportChoice()
            adapter?.notifyDataSetChanged()
        }
    }

    /** Reports the checked option, if any, with the current text. */
    private fun reportChoice() {
        currentPresenter?.let { events.accept(ReportFlow.SubReportValidation.ReportOutcome.MultiOption(currentText, it.reportData)) }
    }

    /**
     * Text edits are stored even before an option is picked, but they are only emitted once an
     * option is checked; blank text is emitted too.
     */
    private inner class TextChangeHandler : Consumer<String> {
        override fun accept(t: String) {
            currentText = t
            reportChoice()
        }
    }

    private inner class TextChangeConsumer(private val report: ChargePointReports.JustText) : Consumer<String> {
        override fun accept(t: String) {
            currentText = t
            // Blank text emits nothing, so clearing the field leaves the last non-blank
            // description as the latest event.
            if (currentText.isNotBlank()) {
                events.accept(ReportFlow.SubReportValidation.ReportOutcome.JustText(currentText))
            }
        }
    }

    init {
        binding.listView.layoutManager = LinearLayoutManager(activity)
        decorations.forEach { binding.listView.addItemDecoration(it) }
    }

    override fun dismiss() {
        binding.listView.dismissKeyboard()
        disposables.clear()
        // Once disposed, the composite immediately disposes anything added to it later.
        disposables.dispose()
    }

    override fun events(): Observable<ReportFlow.SubReportValidation> = events

    override fun onReportSelected(report: ChargePointReports) {
        if (report is ChargePointReports.MultiSelectable) {
            if (adapter == null) {
                items += SubHeadLineItem(activity.getString(report.data.textId), false, 0)
                report.subIds.forEach {
                    items += ReportItem(activity, it).also { presenter ->
                        presenter.reportChanges.subscribe(ReportDataSelector())
                    }
                }
                val inputTextItem = InputTextItem(activity.getString(R.string.cp_feed_back_description_optional))
                // For multi selectable reports the text is stored, and once an option is chosen
                // each edit reports it again with that option.
                inputTextItem.texts.subscribe(TextChangeHandler()).addTo(disposables)

                items += inputTextItem
                showItems(items)
            }
        } else if (report is ChargePointReports.JustText) {
            if (adapter == null) {
                val items = mutableListOf<RecyclerItem>()
                items += SubHeadLineItem(activity.getString(report.subTitleId), false, 0)
                val inputTextItem = InputTextItem(activity.getString(R.string.cp_feed_back_give_description))
                inputTextItem.texts.subscribe(TextChangeConsumer(report)).addTo(disposables)

                // An optional description lets the report go out at once with the stored text; a
                // required one waits for the first non-blank edit.
                if (!report.mustHaveDescription) {
                    events.accept(ReportFlow.SubReportValidation.ReportOutcome.JustText(currentText))
                }
                items += inputTextItem
                showItems(items)
            }
        }
    }

    private fun showItems(items: List<RecyclerItem>) {
        adapter = ReportFlowAdapter().also {
            it.items.clear()
            it.items.addAll(items)
            it.notifyDataSetChanged()
        }

        binding.listView.adapter = adapter
    }
}

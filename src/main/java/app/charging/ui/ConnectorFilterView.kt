/*
 * Builds a charging filter screen as a RecyclerView of reusable items (vehicle, availability
 * toggle, connector type grid, power range, two access toggles, reset row) plus a primary button.
 * Each item's stream is handed out through one PhoneInputView method, and connector selections are
 * merged into pairs of connector type and checked state. showTheme pushes a ChargePointSpec into
 * the existing items and creates the adapter only on its first call. destroy removes the adapter
 * and decorations and should run once, because it nulls decorations and then dereferences them
 * with !! on a second call.
 */
package app.charging.ui

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.components.action.Action
import app.business.items.HeadLineItem
import app.charging.items.AddVehicleItem
import app.charging.items.ChargePointSpec
import app.charging.items.ConnectorItemVm
import app.charging.items.ConnectorListVm
import app.charging.items.PowerFilterItem
import app.charging.items.ResetFilterVm
import app.charging.items.TimedLabel
import app.charging.items.TwoStateToolTipItem
import app.charging.session.TypeRule
import app.charging.session.TypesRule
import app.presentation.PhoneInputView
import app.ui.adapter.BaseItemAdapter
import app.ui.adapter.ConnectorFilterAdapter
import app.ui.binding.ListScreenBinding3
import app.ui.decoration.ItemPaddingDecoration
import app.ui.decoration.ListDividerDecoration
import app.ui.sections.RecyclerItem
import u1.a.a.a as Pair
import com.jakewharton.rxrelay2.PublishRelay
import com.brinobex.businessapp.R
import com.brinobex.ui_components.views.AddDataView
import com.brinobex.ui_components.views.SquareSelectableView
import io.reactivex.Observable

class ConnectorFilterView(private val activity: Activity,
                          private val binding: ListScreenBinding3) : PhoneInputView {

    private val filtersView: RecyclerView = binding.filters
    private val vehicleItem = AddVehicleItem(activity)
    private val showAvailableItem = TwoStateToolTipItem(
        activity.getString(R.string.show_only_available),
        activity.getString(R.string.available_default),
        true
    )
    private val rangeItem = PowerFilterItem(activity)
    private val chargeCardItem = TwoStateToolTipItem(
        activity.getString(R.string.filter_charge_card),
        activity.getString(R.string.accessible_with_tnm_filter_explained),
        false
    )
    private val appItem =
        TwoStateToolTipItem(
            activity.getString(R.string.filter_app),
            activity.getString(R.string.start_stop_filter_explained),
            false
        )
    private val tnmItem = ResetFilterVm(activity)

    /**
     * Button taps are pushed here from the primary button action and leave through clearClicks;
     * the relay never terminates, and subscribers only see taps made after they subscribe.
     */
    private val retryRelay = PublishRelay.create<Unit>()
    private val retryStream: Observable<Unit> = retryRelay

    /**
     * context reads binding's root view, which is already assigned because constructor properties
     * initialize before this field.
     */
    private val resources = context.resources
    /**
     * Stays null until the first showTheme, which is the only place the adapter is created.
     */
    private var filterAdapter: BaseItemAdapter? = null

    private var decorations: Array<RecyclerView.ItemDecoration>? = null

    private val items: List<ConnectorItemVm>
    private val connectorGroup: ConnectorListVm
    /**
     * Holds the last non-null value passed to showCountry; getSelectedCountry returns null until
     * then.
     */
    private var filterMaster: TimedLabel? = null
    private val itemStates: Observable<Pair<String, Boolean>>

    init {
        filtersView.layoutManager = LinearLayoutManager(activity)
        decorations = arrayOf(
            ListDividerDecoration(context, DividerItemDecoration.VERTICAL),
            ItemPaddingDecoration()
        )

        decorations!!.forEach {
            filtersView.addItemDecoration(it)
        }

        // Starts every connector type unselected, one TypeRule per TYPE_NAMES entry, and wraps
        // each resulting rule in a view model. showTheme matches theme.types to these items by
        // index, so theme.types must list the types in the same order as TypesRule.items.
        val groupedConnectors = TypesRule(Array(TypesRule.TYPE_NAMES.size) { TypeRule(TypesRule.TYPE_NAMES[it], false) }).items.map {
            val squareSelectable = SquareSelectableView.SquareSelectable(
                it.icon(resources),
                it.subtitle(resources),
                it.nameShort(resources))
            Presentation(it, ConnectorItemVm(squareSelectable))
        }

        items = groupedConnectors.map { it.item }
        // The grid item shares the same view model instances held in items, so updates made
        // through items show in the grid.
        connectorGroup = ConnectorListVm(items)
        // Clicks toggle the selection as a side effect; only the resulting selection states are emitted
        itemStates = groupedConnectors.fold(Observable.never<Pair<String, Boolean>>()) { acc, item ->
            acc.mergeWith(item.item.distinctMultipleChoice
                .mergeWith(item.item.clicks
                    .map { !item.item.multipleChoice.value!! }
                    .doOnNext {
                        // For an unchecked item a click maps to true and is written into
                        // multipleChoice; the pair (connectorType, true) then comes out of
                        // distinctMultipleChoice. The !! requires multipleChoice to already hold a
                        // value when a click arrives.
                        item.item.multipleChoice.accept(it)
                        // data binding property id
                        item.item.notifyPropertyChanged(19)
                    }
                    .ignoreElements()
                    .toObservable<Boolean>())
                .map { Pair(item.rule.connectorType, it) }
            )
        }

        binding.primaryButton.setActionRequired(object : Action {
            override fun perform() {
                retryRelay.accept(Unit)
            }
        })
    }

    override fun getContext(): Context = binding.root.context

    /**
     * The fold starts from Observable.never, so the merged stream never completes on its own even
     * if every item stream does.
     */
    override fun stateChanges() = itemStates

    override fun enabledChanges(): Observable<Boolean> =
        appItem.selectionChanges

    override fun getActivity(): Activity? = activity

    /**
     * Returns whatever showCountry last stored, not a value read from the vehicle item.
     */
    override fun getSelectedCountry(): TimedLabel? = filterMaster

    override fun keyboardActions(): Observable<Int> =
        rangeItem.powerChanges

    override fun visibilityChanges(): Observable<Boolean> =
        showAvailableItem.selectionChanges

    override fun backClicks(): Observable<Unit> =
        tnmItem.clicks

    override fun clearClicks(): Observable<Unit> = retryStream

    override fun focusChanges(): Observable<Boolean> =
        chargeCardItem.selectionChanges

    override fun addDataEvents(): Observable<AddDataView.Action> =
        vehicleItem.actionEvents

    /**
     * Only switches the content into view and hides the progress indicator.
     */
    override fun dismissKeyboard() {
        binding.contentContainer.visibility = View.VISIBLE
        binding.progress.visibility = View.GONE
    }

    /**
     * The flag is passed straight to setEnable, so true enables the primary button.
     */
    override fun setLoading(loading: Boolean) =
        binding.primaryButton.setEnable(loading)

    /**
     * A null argument is ignored, leaving the previous vehicle and filterMaster in place.
     */
    override fun showCountry(country: TimedLabel?) {
        country?.let {
            filterMaster = it
            vehicleItem.setVehicle(it)
        }
    }

    override fun showTheme(theme: ChargePointSpec) {
        showAvailableItem.setSelected(theme.available.enabled)
        rangeItem.setPower(theme.power.value.toInt())
        // Each connector state is written into its relay and the item is re-notified so its
        // binding redraws the checked state.
        for (index in items.indices) {
            val isChecked = theme.types[index].selected
            val item: ConnectorItemVm = items[index]
            item.multipleChoice.accept(isChecked)
            item.notifyPropertyChanged(19)
        }
        chargeCardItem.setSelected(theme.supportTnmCard.enabled)
        appItem.setSelected(theme.supportStartStop.enabled)
        tnmItem.setFlag(theme.flag)

        // Later calls skip this block and only update the same item instances that the adapter
        // already holds.
        if (filterAdapter == null) {
            val listOfItems = listOf<RecyclerItem>(
                vehicleItem,
                showAvailableItem,
                HeadLineItem(resources.getString(R.string.filter_connectors_types), true),
                connectorGroup,
                rangeItem,
                HeadLineItem(resources.getString(R.string.filter_access), true),
                chargeCardItem,
                appItem,
                tnmItem
            ).toTypedArray()
            filterAdapter = ConnectorFilterAdapter()
            filterAdapter!!.addAll(listOfItems)
            binding.filters.adapter = filterAdapter
        }
        // After every applied spec the button is shown but disabled until setLoading enables it.
        binding.primaryButton.setEnable(false)
        binding.primaryButton.visibility = View.VISIBLE
    }

    fun destroy() {
        filtersView.adapter = null
        decorations!!.forEach {
            filtersView.removeItemDecoration(it)
        }
        decorations = null
    }

    /**
     * Keeps each rule next to its view model so the merged selection stream can label states with
     * rule.connectorType.
     */
    private data class Presentation(
        val rule: TypeRule,
        val item: ConnectorItemVm)
}

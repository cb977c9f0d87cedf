package app.charging.ui

import android.content.Context
import android.text.SpannableString
import androidx.recyclerview.widget.RecyclerView
import app.ui.sections.RecyclerItem
import app.mobile.presentation.list.common.adapter.LocationDetailsAdapter
import app.ui.decoration.ItemPaddingDecoration
import app.ui.decoration.ListDividerDecoration
import app.mobile.presentation.list.common.items.ConnectorsFooterItem
import app.mobile.presentation.list.common.items.FooterItem
import app.mobile.presentation.list.common.items.HintItem
import app.mobile.presentation.list.common.items.SectionHeaderItem
import app.mobile.presentation.list.common.items.SelectVehicleItem
import app.mobile.presentation.list.items.DetailRowItem
import app.mobile.presentation.list.items.TariffRowItem
import app.mobile.presentation.mapper.ConnectorsGroupItemMapper
import app.mobile.presentation.model.AccessHours
import app.mobile.presentation.model.LocationDetails
import app.mobile.presentation.transformer.AddressItemTransformer
import app.mobile.presentation.view.LocationDetailsView
import app.mobile.presentation.view.range.RangeChange
import com.brinobex.businessapp.R
import com.brinobex.presentation.mobile.widget.ListLayout
import com.brinobex.presentation.view.event.UiEvent
import io.reactivex.Observable

/**
 * Builds the location detail screen as a flat list of rows, each with its own item type.
 */
class LocationView(
        val listView: ListLayout,
        val progressView: ProgressViewModel,
        val addressItemTransformer: AddressItemTransformer,
        val connectorsGroupItemMapper: ConnectorsGroupItemMapper,
        val adapter: LocationDetailsAdapter) : LocationDetailsView {

    override val context: Context = listView.context

    init {
        // The divider and padding decorations are installed together. run passes null to remove
        // them again.
        listView.setDecoration(arrayOf<RecyclerView.ItemDecoration>(ListDividerDecoration(context, 1), ItemPaddingDecoration()))
        listView.setAdapter(adapter)
    }

    override fun navigateClicks(): Observable<UiEvent> = adapter.onNavigateClick

    override fun rangeChanges(): Observable<RangeChange> = adapter.onRangeChanged

    /**
     * Tear-down: decorations and adapter are removed so the list no longer holds this screen's
     * rows.
     */
    override fun run() {
        listView.setDecoration(null)
        listView.setAdapter(null)
    }

    override fun refreshEvents(): Observable<UiEvent> = listView.onRefresh()

    override fun selectVehicleClicks(): Observable<UiEvent> = adapter.onSelectVehicleClick

    fun getString(resId: Int): String = context.resources.getString(resId)

    /**
     * Row order: optional vehicle prompt, address, then one block per connector group, access
     * hours, optional info, details, footer. The whole list is rebuilt and redrawn on every call.
     */
    override fun showLocation(location: LocationDetails) {
        val items = ArrayList<RecyclerItem>()
        if (!location.isVehicleSelected) {
            items.add(SelectVehicleItem())
        }
        items.add(addressItemTransformer.transform(location.name, location.address))
        for (group in location.connectorGroups) {
            items.add(connectorsGroupItemMapper.map(group.connectors))
            // The tariff header is added even when the group has no tariff components. In that
            // case the tariff hint is left out too.
            items.add(SectionHeaderItem(getString(R.string.tariffs), group.tariff.summary, R.dimen.padding_8, R.dimen.padding_8))
            if (group.tariff.components.isNotEmpty()) {
                for (component in group.tariff.components) {
                    items.add(TariffRowItem(component.icon, component.label, component.price, R.dimen.zero))
                }
                items.add(HintItem(getString(R.string.tariffs_hint), false))
            }
            items.add(ConnectorsFooterItem(group.connectors, group.status))
        }
        when (location.accessHours) {
            is AccessHours.Unknown -> {
                items.add(SectionHeaderItem(getString(R.string.access_hours), getString(R.string.unknown), R.dimen.padding_8,
                        R.dimen.padding_8))
            }
            is AccessHours.AlwaysOpen -> {
                items.add(SectionHeaderItem(getString(R.string.access_hours), getString(R.string.always_open), R.dimen.padding_8,
                        R.dimen.padding_8))
            }
            is AccessHours.Schedule -> {
                // The header has zero bottom padding so it sits flush against the schedule rows
                // below it.
                items.add(SectionHeaderItem(getString(R.string.access_hours), null, R.dimen.padding_8, R.dimen.zero))
                location.accessHours.entries.forEachIndexed { index, entry ->
                    // only the last schedule row gets bottom padding
                    val padding = if (index < location.accessHours.entries.size - 1) R.dimen.zero else R.dimen.padding_8
                    items.add(DetailRowItem(SpannableString(entry.label), entry.value?.let { SpannableString(it) }, padding,
                            false))
                }
            }
        }
        // Info made only of whitespace counts as absent, and its whole section is skipped.
        if (!location.info.isBlank()) {
            items.add(SectionHeaderItem(getString(R.string.info), null, R.dimen.padding_8, R.dimen.zero))
            items.add(DetailRowItem(SpannableString(location.info), null, R.dimen.padding_8, true))
        }
        items.add(SectionHeaderItem(getString(R.string.details), null, R.dimen.padding_8, R.dimen.zero))
        val owner = "%s %s".format(getString(R.string.owner), location.owner)
        // The owner row has no bottom padding so it groups with the code row. The code row closes
        // the section with padding_8.
        items.add(DetailRowItem(SpannableString(owner), null, R.dimen.zero, false))
        val code = "%s %s".format(getString(R.string.code), location.code)
        items.add(DetailRowItem(SpannableString(code), null, R.dimen.padding_8, false))
        items.add(FooterItem(location.footer))
        adapter.items.clear()
        adapter.items.addAll(items.toTypedArray())
        adapter.notifyDataSetChanged()
    }

    /**
     * Only a finished load clears the pull-to-refresh spinner. Starting a load leaves the spinner
     * as it is.
     */
    override fun showLoading(isLoading: Boolean) {
        progressView.isLoading = isLoading
        // let the bound progress indicator pick up the new value
        progressView.notifyPropertyChanged(63)
        if (!isLoading) {
            listView.hideRefresh()
        }
    }

    override fun reportClicks(): Observable<UiEvent> = adapter.onReportClick
}

/*
 * Shows one charge point's details as a flat list of rows in a RecyclerView adapter, and passes
 * the adapter's and list's event streams on as observables. The constructor attaches the
 * decorations and the adapter, and run2 detaches both again. setSelectedItem rebuilds every row in
 * a fixed order: an optional select-vehicle prompt, the address, a block for each connector group,
 * access hours, optional info, details and a last-updated footer. It then swaps the rows into the
 * adapter in one step. setRefreshing keeps the progress holder and the list's refresh indicator in
 * step with loading.
 */
package app.charging.ui

import android.content.Context
import android.text.SpannableString
import androidx.recyclerview.widget.RecyclerView
import app.ui.sections.RecyclerItem
import app.ui.adapter.ChargePointDetailsAdapter
import app.ui.decoration.ItemPaddingDecoration
import app.ui.decoration.ListDividerDecoration
import app.business.items.EstimatedPriceItem as ConnectorsFooterItem
import app.business.items.ChargePointFooterItem as FooterItem
import app.business.items.DisclaimerItem as HintItem
import app.business.items.TitleHeaderItem as SectionHeaderItem
import app.business.items.InfoItem as SelectVehicleItem
import app.charging.items.LabelValueVm as DetailRowItem
import app.charging.items.TariffsRowItem as TariffRowItem
import app.charging.tariff.ConnectorStatusMapper
import app.charging.model.Availability as AccessHours
import app.charging.model.ChargePointDetails
import app.booking.support.AddressFormatter
import app.presentation.EventsView2
import app.map.bounds.MapState
import com.brinobex.businessapp.R
import com.brinobex.presentation.mobile.widget.ListLayout
import com.brinobex.presentation.view.event.UiEvent
import io.reactivex.Observable

class LocationView(
        val listView: ListLayout,
        val progressView: SavedStateHolder,
        val addressItemTransformer: AddressFormatter,
        val connectorsGroupItemMapper: ConnectorStatusMapper,
        val adapter: ChargePointDetailsAdapter) : EventsView2 {

    override fun getContext(): Context = listView.context

    init {
        // Divider and padding decorations go on as one array, and run2 removes them by passing
        // null.
        listView.setDecoration(arrayOf<RecyclerView.ItemDecoration>(ListDividerDecoration(listView.context, 1), ItemPaddingDecoration()))
        listView.setAdapter(adapter)
    }

    override fun navigateClicks(): Observable<UiEvent> = adapter.clickEvents

    override fun listUpdates(): Observable<MapState> = adapter.selectedConnectors

    /**
     * Undoes init by removing the decorations and the adapter, so the list shows nothing until
     * they are set again.
     */
    override fun run2() {
        listView.setDecoration(null)
        listView.setAdapter(null)
    }

    /**
     * Pull-to-refresh gestures on the list are passed on through clickEvents.
     */
    override fun clickEvents(): Observable<UiEvent> = listView.onRefresh()

    override fun selectVehicleClicks(): Observable<UiEvent> = adapter.changeEvents

    fun getString(resId: Int): String = listView.context.resources.getString(resId)

    /**
     * Example: an available location with one group of two tariff components, AlwaysOpen hours and
     * blank info gives 12 rows: address, status group, tariffs header, two tariff rows, hint,
     * estimate footer, access header, details header, owner row, code row and footer.
     */
    override fun setSelectedItem(location: ChargePointDetails) {
        val items = ArrayList<RecyclerItem>()
        if (!location.available) {
            items.add(SelectVehicleItem())
        }
        items.add(addressItemTransformer.formatAddress(location.address, location.distanceSingle))
        for (group in location.groups) {
            items.add(connectorsGroupItemMapper.buildStatusGroup(group.group))
            items.add(SectionHeaderItem(getString(R.string.tariffs), group.tariffSection.value, R.dimen.padding_8, R.dimen.padding_8))
            // The tariffs header always appears with the section value, but the component rows and
            // the hint are added only when components exist.
            if (group.tariffSection.tariff.isNotEmpty()) {
                for (component in group.tariffSection.tariff) {
                    items.add(TariffRowItem(component.icon, component.label, component.value, R.dimen.zero))
                }
                items.add(HintItem(getString(R.string.tariffs_hint), false))
            }
            items.add(ConnectorsFooterItem(group.group, group.estimatesStream))
        }
        // Idle shows the unknown text, AlwaysOpen shows the always-open text, and RangeList shows
        // a header without a value and then one row per range.
        when (val accessHours = location.accessHours) {
            is AccessHours.Idle -> {
                items.add(SectionHeaderItem(getString(R.string.access_hours), getString(R.string.unknown), R.dimen.padding_8,
                        R.dimen.padding_8))
            }
            is AccessHours.AlwaysOpen -> {
                items.add(SectionHeaderItem(getString(R.string.access_hours), getString(R.string.always_open), R.dimen.padding_8,
                        R.dimen.padding_8))
            }
            is AccessHours.RangeList -> {
                items.add(SectionHeaderItem(getString(R.string.access_hours), null, R.dimen.padding_8, R.dimen.zero))
                // With three ranges, indices 0 and 1 get zero padding and index 2 gets padding_8;
                // with no ranges only the header is added.
                accessHours.ranges.forEachIndexed { index, entry ->
                    // only the last schedule row gets bottom padding
                    val padding = if (index < accessHours.ranges.size - 1) R.dimen.zero else R.dimen.padding_8
                    items.add(DetailRowItem(SpannableString(entry.label), entry.value?.let { SpannableString(it) }, padding,
                            false))
                }
            }
        }
        // Info text that is empty or only whitespace leaves out the whole info section.
        if (!location.info.isBlank()) {
            items.add(SectionHeaderItem(getString(R.string.info), null, R.dimen.padding_8, R.dimen.zero))
            items.add(DetailRowItem(SpannableString(location.info), null, R.dimen.padding_8, true))
        }
        items.add(SectionHeaderItem(getString(R.string.details), null, R.dimen.padding_8, R.dimen.zero))
        // The label and the operator name are joined by one space; the code row below is built the
        // same way.
        val owner = "%s %s".format(getString(R.string.owner), location.operatorName)
        items.add(DetailRowItem(SpannableString(owner), null, R.dimen.zero, false))
        val code = "%s %s".format(getString(R.string.code), location.externalId)
        items.add(DetailRowItem(SpannableString(code), null, R.dimen.padding_8, false))
        items.add(FooterItem(location.lastUpdated))
        // The adapter's own list is cleared and refilled in place, so a full notifyDataSetChanged
        // is what makes the list redraw.
        adapter.items.clear()
        adapter.items.addAll(items.toTypedArray())
        adapter.notifyDataSetChanged()
    }

    override fun setRefreshing(isLoading: Boolean) {
        // Loading only updates the holder, and the list's refresh indicator is hidden only when
        // loading stops.
        progressView.hasState = isLoading
        // let the bound progress indicator pick up the new value
        progressView.notifyPropertyChanged(63)
        if (!isLoading) {
            listView.hideRefresh()
        }
    }

    override fun reportClicks(): Observable<UiEvent> = adapter.footerEvents
}

/*
 * Renders a charger settings list in a RecyclerView and exposes its rows' clicks through
 * DetailView. The items list holds the row order, and every change copies it wholesale into
 * adapter.items and calls notifyDataSetChanged. Click streams map to rows as written: close to
 * cable, save to firmware, delete to access, edit to reset. The show methods rewrite a row's
 * subtitle or icon and notify its binding, and firmware results add or remove the firmware row.
 */
package app.charging.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.charging.items.HcLineMenuItem
import app.charging.items.ManagementItemVm
import app.chargepoint.usecase.Loader
import app.chargepoint.usecase.SessionStreamSource.SessionEvent
import app.common.state.Progress
import app.presentation.DetailView
import app.ui.adapter.ManagementAdapter
import app.ui.binding.ToolbarRecyclerBinding2
import app.ui.decoration.ItemPaddingDecoration
import app.ui.sections.RecyclerItem
import com.brinobex.businessapp.R
import io.reactivex.Observable

class ChargeSettingsView(private val binding: ToolbarRecyclerBinding2) : DetailView {

    /**
     * These initializers call getString, which works because the binding constructor property is
     * assigned before any body initializer runs.
     */
    private val accessItem: ManagementItemVm = ManagementItemVm(getString(R.string.hc_access_preference))
    private val cableItem: ManagementItemVm = ManagementItemVm(getString(R.string.hc_charge_cable_options))
    private val resetItem: ManagementItemVm = ManagementItemVm(getString(R.string.hc_reset_charger))
    private val firmwareItem: ManagementItemVm = ManagementItemVm(getString(R.string.hc_firmware_updates))

    private val adapter = ManagementAdapter()
    private val items: MutableList<RecyclerItem> = mutableListOf()

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(getContext())
        binding.recyclerView.addItemDecoration(ItemPaddingDecoration())
        // The starting list has six entries: the access, cable and reset rows, each followed by a
        // separator line.
        items.add(accessItem)
        items.add(HcLineMenuItem())
        items.add(cableItem)
        items.add(HcLineMenuItem())
        items.add(resetItem)
        items.add(HcLineMenuItem())

        adapter.items.clear()
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()

        binding.recyclerView.adapter = adapter
    }

    override fun getContext(): Context = binding.root.context

    override fun run2() {
        // Detaching the adapter empties the RecyclerView; init is the only place that attaches it.
        binding.recyclerView.adapter = null
    }

    fun getString(resId: Int) = getContext().resources.getString(resId)

    override fun closeClicks(): Observable<Unit> = cableItem.clicks

    override fun saveClicks(): Observable<Unit> = firmwareItem.clicks

    override fun deleteClicks(): Observable<Unit> = accessItem.clicks

    override fun editClicks(): Observable<Unit> = resetItem.clicks

    override fun showBanner(preference: Progress) {
        // Idle selects the charge-cards text and Running the plug-and-charge text as the access
        // row's subtitle.
        val role = when (preference) {
            Progress.ProgressIdle -> getString(R.string.hc_charge_cards)
            Progress.ProgressRunning -> getString(R.string.hc_plug_and_charge)
        }

        accessItem.subtitle = role
        // binding id of the subtitle property
        accessItem.notifyPropertyChanged(56)
    }

    override fun showDialog(state: SessionEvent) {
        val subtitle = when (state) {
            SessionEvent.SessionIdle -> ""
            SessionEvent.SessionActive.SessionStarted ->
                getString(R.string.hc_charge_cable_option_status_locked_title).lowercase().capitalize()
            SessionEvent.SessionActive.SessionEnded ->
                getString(R.string.hc_charge_cable_option_status_unlocked_title).lowercase().capitalize()
        }

        cableItem.subtitle = subtitle
        // binding id of the subtitle property
        cableItem.notifyPropertyChanged(56)
    }

    override fun showSheet(firmwareUpdateAvailability: Loader.LoadResult) {
        when (firmwareUpdateAvailability) {
            // An Empty result appends firmwareItem only when it is not already listed, so repeated
            // Empty results list it once.
            Loader.LoadResult.Empty -> {
                firmwareItem.iconResId = R.drawable.ic_red_dot
                // binding id of the icon property
                firmwareItem.notifyPropertyChanged(34)
                // The firmware row goes after the last separator, so it becomes the seventh entry.
                if (!items.contains(firmwareItem)) items.add(firmwareItem)
                adapter.items.clear()
                adapter.items.addAll(items)
                adapter.notifyDataSetChanged()
            }
            Loader.LoadResult.Loaded -> {
                // Loaded removes the row and refreshes only if it is listed; otherwise nothing
                // changes, and the red-dot icon set earlier stays on the item.
                if (items.contains(firmwareItem)) {
                    items.remove(firmwareItem)
                    adapter.items.clear()
                    adapter.items.addAll(items)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}

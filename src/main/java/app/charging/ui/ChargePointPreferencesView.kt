/*
 * Shows charge-point access settings as one RecyclerView list that setStatus rebuilds from an
 * AccessStep: a loading row, an error row, the access preference item, and for Payment the
 * charge-card option as well. The item objects are created once and reused on every rebuild, so
 * the streams returned by statusEvents, statusChanges and refreshRequests stay the same objects
 * across status changes. run2 detaches the adapter, and the next setStatus attaches it again.
 */
package app.charging.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.charging.items.ChargeCardOptionItem
import app.charging.items.ChargePointAccessItem
import app.charging.items.FailedStateVm
import app.charging.items.LoadingStateItem
import app.obrenex.ObreNexViewModel
import app.obrenex.ObreNexViewModel.AccessStep.Denied
import app.obrenex.ObreNexViewModel.AccessStep.Granted
import app.obrenex.ObreNexViewModel.AccessStep.Loading
import app.obrenex.ObreNexViewModel.AccessStep.Payment
import app.presentation.StatusView
import app.ui.adapter.PreferencesAdapter
import app.ui.binding.ToolbarRecyclerBinding
import app.ui.decoration.ItemPaddingDecoration
import app.ui.sections.RecyclerItem
import com.brinobex.businessapp.R
import io.reactivex.Observable

class ChargePointPreferencesView(
    private val binding: ToolbarRecyclerBinding
) : StatusView {

    private val preferenceItem = ChargePointAccessItem()
    private val lanleViaItem = ChargeCardOptionItem()
    /**
     * context resolves through getContext() to the binding's root view, which works here because
     * the constructor property is assigned before these fields are initialized.
     */
    private val loadingItem = LoadingStateItem(context.getString(R.string.hc_loading_preferences))
    private val errorItem = FailedStateVm(context.getString(R.string.hc_error_loading_preferences))
    private val adapter = PreferencesAdapter()
    private val divider = ItemPaddingDecoration()

    override fun getContext(): Context = binding.root.context

    /** The charge-card option's taps (add or manage cards). */
    override fun statusEvents(): Observable<ObreNexViewModel.AccessStep> =
        lanleViaItem.selections

    /**
     * Every call sets another layout manager and re-attaches the single padding decoration, so
     * decorations do not accumulate when the status changes more than once.
     */
    override fun setStatus(chargePointPreferencesViewModel: ObreNexViewModel.AccessStep) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.removeItemDecoration(divider)
        binding.recyclerView.addItemDecoration(divider)
        val listOfItems = mutableListOf<RecyclerItem>()

        // Loading, Denied and Granted are matched by equality and Payment by type, so only a
        // Payment instance ever reaches lanleViaItem.option.
        when (chargePointPreferencesViewModel) {
            Loading -> {
                listOfItems.add(loadingItem)
            }
            Denied -> {
                listOfItems.add(errorItem)
            }
            Granted -> {
                preferenceItem.applyAccessPreference(chargePointPreferencesViewModel)
                listOfItems.add(preferenceItem)
            }
            is Payment -> {
                preferenceItem.applyAccessPreference(chargePointPreferencesViewModel)
                listOfItems.add(preferenceItem)
                lanleViaItem.option = chargePointPreferencesViewModel
                listOfItems.add(lanleViaItem)
            }
        }

        // Copies the list into an array for the extension below, which replaces the adapter's
        // contents in place rather than creating a new adapter.
        adapter.setItems(listOfItems.toTypedArray())
        // Reassigning the same adapter also restores it after run2 has cleared it.
        binding.recyclerView.adapter = adapter
    }

    /** The access preference chosen in the radio group. */
    override fun statusChanges(): Observable<ObreNexViewModel.AccessStep> =
        preferenceItem.accessPreferences

    /**
     * Taps on the error row are the only source of this stream.
     */
    override fun refreshRequests(): Observable<Unit> =
        errorItem.clicks

    override fun run2() {
        binding.recyclerView.adapter = null
    }

    // Replaces the adapter's own item list and redraws it
    private fun PreferencesAdapter.setItems(newItems: Array<RecyclerItem>) {
        this.items.clear()
        this.items.addAll(newItems)
        // Refreshes every row without diffing, so all visible items rebind on each status change.
        notifyDataSetChanged()
    }
}

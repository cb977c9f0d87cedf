/*
 * Shows vehicle models as a list with a header, one row per model, and a trailing report row.
 * showChargers rebuilds all rows and resubscribes to their clicks. A model row click emits its
 * model through chargerClicks, a report-row click emits on refreshRelay, and pull-to-refresh feeds
 * saveClicks. setLocked toggles the refresh indicator, and dismissDialog detaches the adapter and
 * decorations and drops subscriptions.
 */
package app.charging.ui

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.business.items.StickyHeaderItem
import app.charging.items.ClickableRowItem
import app.charging.items.MissingVehicleResultItem
import app.charging.items.ReportVehicleVm
import app.charging.items.VehicleItem
import app.charging.session.Model
import app.ui.adapter.BaseItemAdapter
import app.ui.binding.ListLayoutBinding2
import app.ui.decoration.ItemPaddingDecoration
import app.ui.decoration.ListDividerDecoration
import app.ui.holders.SingleFieldHolder
import app.ui.sections.RecyclerItem
import com.jakewharton.rxrelay2.PublishRelay
import com.brinobex.businessapp.R
import app.presentation.ConnectorListView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.Locale

class VehicleListViewImpl(
        private val binding: ListLayoutBinding2,
        private val bundle: Bundle?
) : ConnectorListView {
    val context: Context = binding.root.context
    /**
     * Holds the array from the last showChargers call; null before the first one.
     */
    @JvmField var models: Array<Model>? = null
    @JvmField val modelRelay = PublishRelay.create<Model>()
    /**
     * Report-row clicks go here, and no method of this class returns it, so readers use the field
     * directly.
     */
    @JvmField val refreshRelay = PublishRelay.create<Unit>()
    val adapter = ViewTypeAdapter()

    /**
     * Maps each layout resource used by the rows to the factory that creates its view holder.
     */
    class ViewTypeAdapter : BaseItemAdapter() {

        init {
            viewHolderFactories.put(R.layout.item_header_3, SingleFieldHolder.Factory())
            viewHolderFactories.put(R.layout.item_row_2, ClickableRowItem.Factory())
            viewHolderFactories.put(R.layout.item_vehicle_list, VehicleItem.VehicleItemFactory())
            viewHolderFactories.put(R.layout.item_missing_vehicle_result, MissingVehicleResultItem.MissingVehicleResultFactory())
            viewHolderFactories.put(R.layout.item_report_vehicle, ReportVehicleVm.ReportVehicleFactory())
        }
    }

    val disposables = CompositeDisposable()

    init {
        binding.listLayout.setDecoration(arrayOf<RecyclerView.ItemDecoration>(ListDividerDecoration(context, 1), ItemPaddingDecoration()))
        binding.listLayout.setAdapter(adapter)
    }

    override fun showChargers(models: Array<Model>) {
        // Clearing first stops rows from an earlier call emitting before the new rows subscribe;
        // the refresh indicator is hidden because fresh data has arrived.
        disposables.clear()
        binding.listLayout.hideRefresh()
        this.models = models
        val resources = context.resources
        val items = mutableListOf<RecyclerItem>()
        val pdItemHeader = StickyHeaderItem(R.dimen.padding_12, false,
                resources.getString(R.string.make_and_model))
        items.add(pdItemHeader)

        for (item in models) {
            val text: String
            // A model with no editions shows empty text.
            text = if (item.editions.size > 1) {
                // Only the number follows the default locale; the word "editions" is fixed text.
                String.format(Locale.getDefault(), "%d editions", item.editions.size)
            } else {
                item.editions.firstOrNull()?.name.orEmpty()
            }
            val vehicleItem = VehicleItem(item.name, text, item.imageUri)
            // Each row captures its own loop item, so a click emits the model of that row.
            vehicleItem.clicks.subscribeBy(onNext = { modelRelay.accept(item) }).addTo(disposables)
            items.add(vehicleItem)
        }

        val reportVehicle = ReportVehicleVm()
        reportVehicle.clickRelay.subscribeBy(onNext = { refreshRelay.accept(Unit) }).addTo(disposables)
        items.add(reportVehicle)

        adapter.items.clear()
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()
    }

    override fun setLocked(locked: Boolean) {
        if (locked) {
            binding.listLayout.showRefresh()
        } else {
            binding.listLayout.hideRefresh()
        }
    }

    override fun dismissDialog() {
        // Undoes the setup done in init; rows added by a later showChargers would fill an adapter
        // that is no longer attached.
        binding.listLayout.setDecoration(null)
        binding.listLayout.setAdapter(null)
        disposables.clear()
    }

    /**
     * Each pull-to-refresh event is mapped to Unit, whatever value the list layout emits.
     */
    override fun saveClicks(): Observable<Unit> = binding.listLayout.onRefresh()
            .map { Unit }

    override fun chargerClicks(): Observable<Model> = modelRelay

    /**
     * True when the screen is being restored from saved state.
     */
    override fun isEnabled(): Boolean = bundle != null

}

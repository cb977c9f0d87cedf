/*
 * Turns a list of vehicle models into the rows of the presenter's adapter and wires up each row's
 * clicks. A non-empty list yields a sticky header and then one VehicleItem per model. An empty
 * list yields a single MissingVehicleResultItem showing emptyText. A ReportVehicleVm row is
 * appended in both cases.
 */
package app.charging.ui

import app.business.items.StickyHeaderItem
import app.charging.items.MissingVehicleResultItem
import app.charging.items.ReportVehicleVm
import app.charging.items.VehicleItem
import app.charging.session.Model
import app.ui.sections.RecyclerItem
import com.brinobex.businessapp.R
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.Locale

class ModelsListener(private val presenter: VehicleListViewImpl, private val emptyText: String)
    : (List<Model>) -> Unit
{
    override fun invoke(models: List<Model>) {
        val items = mutableListOf<RecyclerItem>()

        with (presenter) {
            if (models.isNotEmpty()) {
                val header = context.resources.getString(R.string.make_and_model)
                items += StickyHeaderItem(R.dimen.padding_12, false, header)

                for (model in models) {
                    // More than one edition shows a count such as "3 editions"; exactly one shows
                    // its name. A model with no editions shows empty text.
                    val editionsText = if (model.editions.size > 1) {
                        String.format(Locale.getDefault(), "%d editions", model.editions.size)
                    } else {
                        model.editions.firstOrNull()?.name.orEmpty()
                    }
                    items += VehicleItem(model.name, editionsText, model.imageUri).apply {
                        // Click subscriptions go into the presenter's disposables, so disposing
                        // that container stops them.
                        clicks.subscribeBy(onNext = ModelSelectHandler(presenter, model)).addTo(disposables)
                    }
                }
            } else {
                items += MissingVehicleResultItem(emptyText)
            }

            items += ReportVehicleVm().apply {
                clickRelay.subscribeBy(onNext = ModelsClickAction(presenter)).addTo(disposables)
            }

            // The whole item list is replaced and redrawn: three models give five rows (header,
            // three vehicles, report row), and no models give two rows.
            with(adapter) {
                this.items.clear()
                this.items.addAll(items)
                notifyDataSetChanged()
            }
        }
    }
}

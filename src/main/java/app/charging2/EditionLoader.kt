/*
 * Builds one vehicle's list cell as a Single: the edition and its selected options become ready
 * values, are zipped by the description builder, and the result is wrapped with the repository
 * into a VehicleCell.
 */
package app.charging2

import app.charging.items.MyVehicleItem
import app.charging.session.MyVehicle
import io.reactivex.Single

/**
 * Loads the list cell of one vehicle: its edition and the options chosen for it, combined by
 * [VehicleDescriptionBuilder] into the item shown in the list.
 */
class EditionLoader(@JvmField val repository: MyVehicle) {

    fun load(): Single<MyVehiclePresenter.VehicleCell> {
        val edition = repository.edition
        // Only the options the vehicle was set up with are described, in the edition's order.
        val options = edition.options.filter { repository.optionIds.contains(it.id) }
        // Both values are read when load() is called, not on subscription, so a repository change
        // needs a new load(); e.g. options [a, b, c] with optionIds {c, a} give [a, c].
        return Single.zip(Single.just(edition), Single.just(options), VehicleDescriptionBuilder<Any, Any, Any>(this))
                .map { item -> MyVehiclePresenter.VehicleCell(repository, item as MyVehicleItem) }
    }
}

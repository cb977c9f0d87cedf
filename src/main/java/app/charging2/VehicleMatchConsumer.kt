/*
 * Receives a list of MyVehicleItem and hands it to owner.followRepo. When vehicleOptional is Some,
 * it calls showStep with the index of each cell whose domain model id matches that vehicle's id.
 */
package app.charging2

import app.charging.items.MyVehicleItem
import app.charging.session.MyVehicle
import app.optional.Optional
import io.reactivex.functions.Consumer

class VehicleMatchConsumer(private val owner: PairFollowMapper<*, *>, private val vehicleOptional: Optional<*>, private val items: List<MyVehiclePresenter.VehicleCell>) : Consumer<Any?> {

    override fun accept(value: Any?) {
        val list = value as List<MyVehicleItem>
        owner.followRepo.setItems(list)
        if (vehicleOptional is Optional.Some<*>) {
            val size = items.size
            // The loop does not stop at a match: duplicate ids call showStep once per match, and
            // no match calls it never.
            for (i in 0 until size) {
                if (items[i].domainModel.id == (vehicleOptional.value as MyVehicle).id) {
                    owner.followRepo.showStep(i)
                }
            }
        }

    }
}

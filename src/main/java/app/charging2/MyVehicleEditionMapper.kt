/*
 * A stateless singleton: each vehicle gets a new EditionLoader, and the cell comes from that
 * loader's load Single.
 */
package app.charging2

import app.charging.session.MyVehicle
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Maps one vehicle to its list cell.
 */
object MyVehicleEditionMapper : Function<MyVehicle, SingleSource<MyVehiclePresenter.VehicleCell>> {
    override fun apply(myVehicle: MyVehicle): SingleSource<MyVehiclePresenter.VehicleCell> = EditionLoader(myVehicle).load()
}

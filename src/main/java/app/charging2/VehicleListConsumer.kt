/*
 * Reacts to a vehicle list by starting the add-vehicle flow when the list is empty.
 */
package app.charging2

import app.charging.ChargeTokenView
import app.charging.session.MyVehicle
import app.presentation.AddressView

/**
 * Takes the first vehicle list of the screen: a user without vehicles is taken straight to adding
 * one, as the add action does.
 */
class VehicleListConsumer(
        private val presenter: MyVehiclePresenter,
        private val view: AddressView,
        private val router: ChargeTokenView) : (List<MyVehicle>) -> Unit {

    override fun invoke(myVehicles: List<MyVehicle>) {
        if (myVehicles.isEmpty()) {
            // Runs the add click handler with Unit, so an empty list does exactly what the add
            // action does. A non-empty list does nothing here.
            AddVehicleClickHandler(presenter, view, router).invoke(Unit)
        }
    }
}

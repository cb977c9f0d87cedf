/*
 * Closes the vehicle screen through its router when an optional vehicle result holds a value.
 */
package app.charging2

import app.charging.ChargeTokenView
import app.charging.session.MyVehicle
import app.optional.Optional

/**
 * Once the added vehicle has been set as the charge-point filter, the vehicle screen is done and
 * closes; when the vehicle could not be found the screen stays.
 */
class SubscriptionRouteHandler(private val router: ChargeTokenView) : (Optional<MyVehicle>) -> Unit {

    override fun invoke(vehicle: Optional<MyVehicle>) {
        // Only Optional.Some closes the screen; every other case does nothing.
        if (vehicle is Optional.Some) {
            router.onFinish()
        }
    }
}

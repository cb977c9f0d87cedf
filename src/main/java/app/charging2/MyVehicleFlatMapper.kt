/*
 * Works only when the observed primary vehicle is absent: it takes the first emitted vehicle list
 * and passes its first vehicle to selectPrimaryVehicle.updateEdition, whose Single becomes the
 * emitted result.
 */
package app.charging2

import app.charging.session.MyVehicle
import app.optional.Optional
import app.optional.Required
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.functions.Function

/**
 * Keeps a primary vehicle while the user has vehicles: when none is primary, the first vehicle of
 * the list is made primary. Emits the vehicle so selected, or nothing.
 */
class MyVehicleFlatMapper(private val presenter: MyVehiclePresenter) : Function<Optional<MyVehicle>, MaybeSource<MyVehicle>> {

    override fun apply(primaryVehicle: Optional<MyVehicle>): MaybeSource<MyVehicle> {
        // A present primary completes empty at once, so no vehicle list is fetched.
        if (primaryVehicle is Optional.Some) {
            return Maybe.empty()
        }
        // Only the first list emission is used, and a list stream that completes without one gives
        // empty.
        return presenter.getMyVehicles.invoke()
                .firstElement()
                .flatMap { vehicles ->
                    val first = (vehicles as? Required.Present)?.value?.firstOrNull()
                    // A list that is not Present, or is empty, gives empty rather than an error.
                    if (first == null) Maybe.empty<MyVehicle>() else presenter.selectPrimaryVehicle.updateEdition(first).toMaybe()
                }
    }
}

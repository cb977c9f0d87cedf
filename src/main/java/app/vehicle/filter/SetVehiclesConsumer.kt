/*
 * Casts each value to a List of Model, unlocks the target view, and shows the list as an array.
 */
package app.vehicle.filter

import app.charging.session.Model
import app.presentation.ConnectorListView
import io.reactivex.functions.Consumer

class SetVehiclesConsumer<T>(private val target: ConnectorListView)
    : Consumer<T> {
    override fun accept(t: T) {
        val list = (t as List<Model>).toTypedArray()
        target.setLocked(false)
        target.showChargers(list)

    }
}

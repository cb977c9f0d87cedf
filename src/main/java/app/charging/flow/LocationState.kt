/*
 * States a location feed can report: not yet loaded, unresolved, or streams around a center.
 */
package app.charging.flow

import app.charging.session.Coordinate
import app.charging.session.EventStream

sealed class LocationState {
    object Absent : LocationState()
    object Unknown : LocationState()
    data class Present(val center: Coordinate, val locations: List<EventStream>) : LocationState()
}

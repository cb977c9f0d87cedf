/*
 * Models a charging estimate as unavailable, pending, or present with vehicle, optional range
 * values, distance, cost and optional duration.
 */
package app.charging.session

import app.time.duration.Millis
import app.time.duration.Money

sealed class Estimate {
    object Unavailable : Estimate()
    object Pending : Estimate()
    data class Present(
        @JvmField val vehicle: MyVehicle,
        @JvmField val rangeValues: RangeValues?,
        @get:JvmName("getDistanceMeters") val distanceMeters: Meter,
        @JvmField val cost: Price,
        @JvmField val duration: Millis?
    ) : Estimate()

    /**
     * Cost keeps Free, a known amount and Unknown as distinct cases.
     */
    sealed class Price {
        object Free : Price()
        data class Some(@JvmField val money: Money) : Price()
        object Unknown : Price()
    }
}

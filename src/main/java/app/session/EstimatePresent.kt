@file:JvmName("EstimatePresent")

package app.session

import app.charging.session.Estimate
import app.charging.session.Meter
import app.charging.session.MyVehicle
import app.charging.session.RangeValues
import app.time.duration.Millis

/**
 * A present estimate made from Java code: the distance comes in as plain meters, since Java cannot
 * pass the [Meter] that the estimate holds.
 */
fun presentEstimate(
    vehicle: MyVehicle,
    rangeValues: RangeValues?,
    distanceMeters: Long,
    cost: Estimate.Price,
    duration: Millis?
): Estimate = Estimate.Present(vehicle, rangeValues, Meter(distanceMeters), cost, duration)
